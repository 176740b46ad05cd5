/*
 * Checks how SensorContactListener sorts contacts between named fixtures: which bodies it queues
 * and which static LevelScreen flags it sets. Each touch makes a new listener and a fresh two-body
 * world. flags() starts a headless application and clears the four shared flags before each test.
 * Pickups are queued whichever fixture comes first. A ground contact raises the fall and queues
 * nothing. The goal always locks the camera, but it is queued only when it is fixture A.
 */
package com.ixvonia.physics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;

import com.badlogic.gdx.ApplicationAdapter;
import com.ixvonia.Headless;
import com.ixvonia.level.LevelScreen;

public class SensorContactListenerTest {
    SensorContactListener listener;

    @Before
    public void flags() {
        // The headless application is started before any listener is built.
        new Headless(new ApplicationAdapter() {
        });
        LevelScreen.pickupCollected = false;
        LevelScreen.fallTriggered = false;
        LevelScreen.warningSoundReady = false;
        LevelScreen.cameraLocked = false;
    }

    private Touching touch(String first, String second) {
        listener = new SensorContactListener();
        return new Touching(listener, first, second);
    }

    @Test
    public void pickupsAreQueuedInEitherOrder() {
        // Each pickup name is tried in both orders; the fresh listener per pair keeps the queue at
        // exactly one body.
        for (String pickup : new String[] {"coin", "butfly", "sau"}) {
            Touching pair = touch("sensorkhung", pickup);
            assertEquals(1, listener.getCollectedBodies().size);
            assertSame(pair.b, listener.getCollectedBodies().first());
            pair = touch(pickup, "sensorkhung");
            assertSame(pair.a, listener.getCollectedBodies().first());
            assertTrue(LevelScreen.pickupCollected);
        }
    }

    @Test
    public void theNocxeOnTheGroundRaisesTheFallUntilTheyPart() {
        touch("nentunhien", "nocxe");
        assertTrue(LevelScreen.fallTriggered);
        assertTrue(LevelScreen.warningSoundReady);

        // Cleared so the next assertion shows the reversed pair sets it again.
        LevelScreen.warningSoundReady = false;

        Touching pair = touch("nocxe", "nentunhien");
        assertTrue(LevelScreen.fallTriggered);
        assertTrue(LevelScreen.warningSoundReady);
        // A ground contact raises flags but queues no body.
        assertEquals(0, listener.getCollectedBodies().size);
        pair.part();
        assertFalse(LevelScreen.fallTriggered);
    }

    @Test
    public void theGoalLocksTheCameraAndIsQueuedOnlyWhenItComesFirst() {
        // With the frame sensor as A, the camera locks but the goal is not queued.
        touch("sensorkhung", "des");
        assertTrue(LevelScreen.cameraLocked);
        assertEquals(0, listener.getCollectedBodies().size);

        LevelScreen.cameraLocked = false;
        // Reversed, the goal is A and is both queued and locks the camera.
        Touching pair = touch("des", "sensorkhung");
        assertTrue(LevelScreen.cameraLocked);
        assertSame(pair.a, listener.getCollectedBodies().first());
    }
}
