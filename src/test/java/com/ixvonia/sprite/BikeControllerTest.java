package com.ixvonia.sprite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Joint;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.physics.box2d.joints.WheelJoint;
import com.badlogic.gdx.utils.Array;
import com.ixvonia.Headless;

/**
 * Drives BikeController through its key handlers in a zero-gravity world and reads back the joints
 * and bodies it built. bike() gives each test a fresh world and bike, and one test calls it again
 * partway through to start over. Q and W run opposite wheel motors and switch the rider's sprite.
 * E and R push the frame up and to the side. Every key handled is reported as consumed.
 */
public class BikeControllerTest {
    World world;
    BikeController bike;

    @Before
    public void bike() {
        new Headless(new ApplicationAdapter() {
        });
        world = new World(new Vector2(0, 0), true);
        bike = new BikeController(world, null, 1f, 2.3f, 0.4f, 0.11f);
    }

    /**
     * The front wheel's joint is found by its second body, and the test fails if no joint has it.
     */
    private WheelJoint frontWheelJoint() {
        Array<Joint> joints = new Array<>();
        world.getJoints(joints);
        for (Joint joint : joints)
            if (joint.getBodyB() == bike.getFrontWheelBody()) return (WheelJoint) joint;
        throw new AssertionError();
    }

    @Test
    public void wDrivesTheRearWheelWithTheRiderFacingRight() {
        // Q comes first, so the check below shows that W turns the rider back to the right-facing
        // sprite.
        assertTrue(bike.keyDown(Keys.Q));
        assertTrue(bike.keyDown(Keys.W));
        assertSame(BikeController.riderSprite, bike.getRiderBody().getUserData());
        assertTrue(bike.getRearWheelJoint().isMotorEnabled());
        // The rear motor runs at -70 while W is down, and releasing W turns it off.
        assertEquals(-70f, bike.getRearWheelJoint().getMotorSpeed(), 0f);
        bike.keyUp(Keys.W);
        assertFalse(bike.getRearWheelJoint().isMotorEnabled());
    }

    @Test
    public void qDrivesTheFrontWheelTheOtherWayWithTheRiderFacingLeft() {
        assertTrue(bike.keyDown(Keys.Q));
        assertSame(BikeController.leftRiderSprite, bike.getRiderBody().getUserData());
        assertTrue(frontWheelJoint().isMotorEnabled());
        // The front motor turns the opposite way at +70, and the rear stays off.
        assertEquals(70f, frontWheelJoint().getMotorSpeed(), 0f);
        assertFalse(bike.getRearWheelJoint().isMotorEnabled());
        bike.keyUp(Keys.Q);
        assertFalse(frontWheelJoint().isMotorEnabled());
    }

    @Test
    public void eAndRPushTheFrameUpAndToTheirSide() {
        bike.keyDown(Keys.E);
        // One step of 1/48 s turns the push into velocity: up by more than 1 and left for E.
        world.step(1 / 48f, 6, 2);
        assertTrue(bike.getFrameBody().getLinearVelocity().y > 1f);
        assertTrue(bike.getFrameBody().getLinearVelocity().x < 0f);

        // A fresh world and bike, so R's push starts from rest.
        bike();
        bike.keyDown(Keys.R);
        world.step(1 / 48f, 6, 2);
        assertTrue(bike.getFrameBody().getLinearVelocity().y > 1f);
        assertTrue(bike.getFrameBody().getLinearVelocity().x > 0f);
    }

    @Test
    public void itTakesEveryKeySoLaterProcessorsNeverSeeIt() {
        // Returning true from keyDown and keyUp ends event handling in an InputMultiplexer, so
        // even keys the bike does not use stop there.
        assertTrue(bike.keyDown(Keys.ESCAPE));
        assertTrue(bike.keyUp(Keys.SPACE));
    }
}
