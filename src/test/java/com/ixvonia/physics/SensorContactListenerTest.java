package com.ixvonia.physics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.CircleShape;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.World;
import com.ixvonia.Headless;
import com.ixvonia.level.LevelScreen;

/**
 * Box2D reports the fixture made first as A when two circles touch, so each pair is made in both
 * orders.
 */
public class SensorContactListenerTest {
    World world;
    SensorContactListener listener;

    @Before
    public void world() {
        new Headless(new ApplicationAdapter() {
        });
        LevelScreen.isDying = false;
        LevelScreen.fallTriggered = false;
        LevelScreen.warningSoundReady = false;
        LevelScreen.cameraLocked = false;
    }

    private Body body(String userData) {
        BodyDef def = new BodyDef();
        def.type = BodyDef.BodyType.DynamicBody;
        Body body = world.createBody(def);
        CircleShape shape = new CircleShape();
        shape.setRadius(0.5f);
        FixtureDef fixture = new FixtureDef();
        fixture.shape = shape;
        fixture.isSensor = true;
        body.createFixture(fixture).setUserData(userData);
        shape.dispose();
        return body;
    }

    /** Makes the two fixtures on one spot, a first, and steps once. */
    private Body[] touch(String a, String b) {
        world = new World(new Vector2(0, 0), true);
        listener = new SensorContactListener();
        world.setContactListener(listener);
        Body[] bodies = {body(a), body(b)};
        world.step(1 / 60f, 6, 2);
        return bodies;
    }

    @Test
    public void pickupsAreQueuedInEitherOrder() {
        for (String pickup : new String[] {"coin", "butfly", "sau"}) {
            Body[] bodies = touch("sensorkhung", pickup);
            assertEquals(1, listener.getCollectedBodies().size);
            assertTrue(listener.getCollectedBodies().first() == bodies[1]);
            bodies = touch(pickup, "sensorkhung");
            assertTrue(listener.getCollectedBodies().first() == bodies[0]);
            assertTrue(LevelScreen.isDying);
        }
    }

    @Test
    public void theNocxeOnTheGroundRaisesTheFallUntilTheyPart() {
        touch("nentunhien", "nocxe");
        assertTrue(LevelScreen.fallTriggered);
        assertFalse(LevelScreen.warningSoundReady);

        Body[] bodies = touch("nocxe", "nentunhien");
        assertTrue(LevelScreen.fallTriggered);
        assertTrue(LevelScreen.warningSoundReady);
        assertEquals(0, listener.getCollectedBodies().size);

        bodies[1].setTransform(5, 0, 0);
        world.step(1 / 60f, 6, 2);
        assertFalse(LevelScreen.fallTriggered);
    }

    @Test
    public void theGoalLocksTheCameraAndIsQueuedOnlyWhenItComesFirst() {
        touch("sensorkhung", "des");
        assertTrue(LevelScreen.cameraLocked);
        assertEquals(0, listener.getCollectedBodies().size);

        LevelScreen.cameraLocked = false;
        Body[] bodies = touch("des", "sensorkhung");
        assertTrue(LevelScreen.cameraLocked);
        assertTrue(listener.getCollectedBodies().first() == bodies[0]);
    }
}
