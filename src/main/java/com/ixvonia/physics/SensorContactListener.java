/*
 * Turns Box2D collisions between the frame sensor and level objects into shared LevelScreen flags,
 * sounds and a list of collected bodies. Each rule compares string user data and is written twice,
 * once per A/B order, since Box2D does not fix the order. beginContact raises the fall flags,
 * queues "coin", "butfly" and "sau" bodies with pickupCollected, and handles "des" by playing the
 * coin sound and locking the camera. endContact clears only fallTriggered.
 */
package com.ixvonia.physics;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.ContactImpulse;
import com.badlogic.gdx.physics.box2d.ContactListener;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.physics.box2d.Manifold;
import com.badlogic.gdx.utils.Array;
import com.ixvonia.MainActivity.SoundEffects;
import com.ixvonia.level.LevelScreen;

public class SensorContactListener implements ContactListener {
    /**
     * Bodies touched by the frame sensor, appended in contact order; a body is added again on each
     * new contact and is never removed here.
     */
    private Array<Body> collectedBodies = new Array<>();

    /**
     * Hands out the live list itself, so the caller decides when entries are processed and
     * cleared.
     */
    public Array<Body> getCollectedBodies() {
        return collectedBodies;
    }

    @Override
    public void beginContact(Contact contact) {
        // Both fixtures must have non-null user data, or the equals checks throw.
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
        // "coin", "butfly" and "sau" are treated the same way: the other body is queued and
        // pickupCollected is set.
        if(fixtureA.getUserData().equals("sensorkhung") && fixtureB.getUserData().equals("coin")){
            collectedBodies.add(fixtureB.getBody());
            LevelScreen.pickupCollected = true;

        }
        if(fixtureB.getUserData().equals("sensorkhung") && fixtureA.getUserData().equals("coin")){
            collectedBodies.add(fixtureA.getBody());
            LevelScreen.pickupCollected = true;
        }
        if(fixtureA.getUserData().equals("sensorkhung") && fixtureB.getUserData().equals("butfly")){
            collectedBodies.add(fixtureB.getBody());
            LevelScreen.pickupCollected = true;

        }
        if(fixtureB.getUserData().equals("sensorkhung") && fixtureA.getUserData().equals("butfly")){
            collectedBodies.add(fixtureA.getBody());
            LevelScreen.pickupCollected = true;
        }
        if(fixtureA.getUserData().equals("sensorkhung") && fixtureB.getUserData().equals("sau")){
            collectedBodies.add(fixtureB.getBody());
            LevelScreen.pickupCollected = true;

        }
        if(fixtureB.getUserData().equals("sensorkhung") && fixtureA.getUserData().equals("sau")){
            collectedBodies.add(fixtureA.getBody());
            LevelScreen.pickupCollected = true;
        }
        // The sound plays on every begin contact with "des", so touching it repeatedly replays it.
        if(fixtureA.getUserData().equals("sensorkhung") && fixtureB.getUserData().equals("des")){
            SoundEffects.coinSound.play();
            LevelScreen.cameraLocked = true;

        }
        // In this order the "des" body is also queued, so whether it lands in collectedBodies
        // depends on which fixture Box2D reports as A.
        if(fixtureB.getUserData().equals("sensorkhung") && fixtureA.getUserData().equals("des")){
            collectedBodies.add(fixtureA.getBody());
            SoundEffects.coinSound.play();
            LevelScreen.cameraLocked = true;
        }
    }


    @Override
    public void endContact(Contact contact) {
        Fixture fixtureA = contact.getFixtureA();
        Fixture fixtureB = contact.getFixtureB();

        // Clearing only fallTriggered means pickupCollected and cameraLocked stay true once
        // raised.
        if((fixtureA != null) & (fixtureB!=null)){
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
