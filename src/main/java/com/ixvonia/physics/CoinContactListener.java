/*
 * Turns Box2D collisions into shared LevelScreen flags and a list of collected bodies. Fixtures
 * are matched by their string user data, and each rule is checked in both A/B orders because Box2D
 * does not fix which fixture comes first. beginContact raises the fall flags and queues touched
 * coin bodies, and endContact clears only the fall flag. Nothing in this class removes entries
 * from the list.
 */
package com.ixvonia.physics;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.ContactImpulse;
import com.badlogic.gdx.physics.box2d.ContactListener;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.physics.box2d.Manifold;
import com.badlogic.gdx.utils.Array;
import com.ixvonia.level.LevelScreen;

public class CoinContactListener implements ContactListener {
    /**
     * Holds the body of each coin touched, in contact order; the same body is added again if a new
     * contact with it begins.
     */
    private Array<Body> collectedBodies = new Array<>();

    /**
     * Returns the live list rather than a copy, so callers see later additions and can clear it
     * themselves.
     */
    public Array<Body> getCollectedBodies() {
        return collectedBodies;
    }

    @Override
    public void beginContact(Contact contact) {
        // Every fixture must carry non-null user data, or the equals calls below throw.
        Fixture fixtureA = contact.getFixtureA();
        Fixture fixtureB = contact.getFixtureB();

        if(fixtureA.getUserData().equals("nentunhien") && fixtureB.getUserData().equals("nocxe")){
            LevelScreen.fallTriggered = true;
            LevelScreen.warningSoundReady = true;
        }
        if(fixtureB.getUserData().equals("nentunhien") && fixtureA.getUserData().equals("nocxe")){
            LevelScreen.fallTriggered = true;
            LevelScreen.warningSoundReady = true;
        }
        // The coin's body is queued, not the wheel's; pickupCollected and freezeCamera are only
        // ever set to true here.
        if(fixtureA.getUserData().equals("banh") && fixtureB.getUserData().equals("coin")){
            collectedBodies.add(fixtureB.getBody());
            LevelScreen.pickupCollected = true;
            LevelScreen.freezeCamera = true;

        }
        if(fixtureB.getUserData().equals("banh") && fixtureA.getUserData().equals("coin")){
            collectedBodies.add(fixtureA.getBody());
            LevelScreen.pickupCollected = true;
            LevelScreen.freezeCamera = true;
        }
    }

    @Override
    public void endContact(Contact contact) {
        Fixture fixtureA = contact.getFixtureA();
        Fixture fixtureB = contact.getFixtureB();

        // Only the fall flag is reset on separation; pickupCollected and freezeCamera stay set once
        // raised.
        if((fixtureA != null) & (fixtureB!=null)){
            // Mirrors the beginContact fall rules, so fallTriggered stays true only while that
            // contact lasts.
            if(fixtureA.getUserData().equals("nentunhien") && fixtureB.getUserData().equals("nocxe")){
                LevelScreen.fallTriggered = false;
            }
            if(fixtureB.getUserData().equals("nentunhien") && fixtureA.getUserData().equals("nocxe")){
                LevelScreen.fallTriggered = false;
            }

        }
    }

    @Override
    public void preSolve(Contact contact, Manifold manifold) {

    }

    @Override
    public void postSolve(Contact contact, ContactImpulse contactImpulse) {

    }
}
