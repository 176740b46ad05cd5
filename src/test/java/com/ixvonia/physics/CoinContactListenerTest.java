/*
 * Checks which body pairs make CoinContactListener queue a pickup or change LevelScreen's static
 * flags. Each touch builds a new listener and a fresh two-body world, so the queue starts empty
 * for every pair. The flags are static and live across tests, so flags() clears them first. Some
 * tests also clear a flag partway through, so the next assertion proves the second pair set it
 * again.
 */
package com.ixvonia.physics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;

import com.ixvonia.level.LevelScreen;

public class CoinContactListenerTest {
    CoinContactListener listener;

    @Before
    public void flags() {
        LevelScreen.pickupCollected = false;
        LevelScreen.freezeCamera = false;
        LevelScreen.fallTriggered = false;
        LevelScreen.warningSoundReady = false;
    }

    /**
     * A new listener per pair keeps earlier contacts out of the queue being checked.
     */
    private Touching touch(String first, String second) {
        listener = new CoinContactListener();
        return new Touching(listener, first, second);
    }

    @Test
    public void aWheelOnACoinQueuesItAndFreezesTheCameraInEitherOrder() {
        Touching pair = touch("banh", "coin");
        // With the wheel first, the coin is body b, and it is the coin that gets queued.
        assertSame(pair.b, listener.getCollectedBodies().first());
        assertTrue(LevelScreen.pickupCollected && LevelScreen.freezeCamera);

        LevelScreen.freezeCamera = false;
        pair = touch("coin", "banh");
        assertSame(pair.a, listener.getCollectedBodies().first());
        assertTrue(LevelScreen.freezeCamera);

        // This listener queues nothing for the frame sensor touching a coin.
        touch("sensorkhung", "coin");
        assertEquals(0, listener.getCollectedBodies().size);
    }

    @Test
    public void theNocxeOnTheGroundRaisesTheFallUntilTheyPart() {
        touch("nentunhien", "nocxe");
        assertTrue(LevelScreen.fallTriggered);
        assertTrue(LevelScreen.warningSoundReady);

        LevelScreen.warningSoundReady = false;

        Touching pair = touch("nocxe", "nentunhien");
        assertTrue(LevelScreen.warningSoundReady);
        // Once the bodies part, the fall flag drops, and the ground contact never set the pickup
        // flag.
        pair.part();
        assertFalse(LevelScreen.fallTriggered);
        assertFalse(LevelScreen.pickupCollected);
    }
}
