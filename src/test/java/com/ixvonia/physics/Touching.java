package com.ixvonia.physics;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.CircleShape;
import com.badlogic.gdx.physics.box2d.ContactListener;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.World;

/**
 * Two fixtures on one spot in a world of their own. Box2D reports the fixture made first as A when
 * two circles touch, so a pair made in both orders reaches the listener in both orders.
 */
class Touching {
    /**
     * There is no gravity, so both bodies stay where they are made.
     */
    final World world = new World(new Vector2(0, 0), true);
    final Body a;
    final Body b;

    Touching(ContactListener listener, String first, String second) {
        world.setContactListener(listener);
        a = body(first);
        b = body(second);
        // Box2D reports contacts only during a step, not when bodies are made.
        world.step(1 / 60f, 6, 2);
    }

    private Body body(String userData) {
        BodyDef def = new BodyDef();
        def.type = BodyDef.BodyType.DynamicBody;
        Body body = world.createBody(def);
        CircleShape shape = new CircleShape();
        // Both circles sit at the origin with radius 0.5, so they overlap.
        shape.setRadius(0.5f);
        FixtureDef fixture = new FixtureDef();
        fixture.shape = shape;
        // Sensors report begin and end without pushing the bodies apart.
        fixture.isSensor = true;
        body.createFixture(fixture).setUserData(userData);
        // createFixture copies the shape, so it can be freed here.
        shape.dispose();
        return body;
    }

    /** Moves the second body away, so the contact ends. */
    void part() {
        // At x = 5 the gap between centres is far beyond the sum of the radii, 1, so the next step
        // ends the contact.
        b.setTransform(5, 0, 0);
        world.step(1 / 60f, 6, 2);
    }
}
