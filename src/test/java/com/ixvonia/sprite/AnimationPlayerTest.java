/*
 * Checks that AnimationPlayer advances one frame per elapsed duration, wraps past the last frame,
 * and counts the steps taken. A duration that is zero or below leaves the first frame showing and
 * the count at zero.
 */
package com.ixvonia.sprite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import org.junit.Test;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class AnimationPlayerTest {
    private final TextureRegion[] frames = {new TextureRegion(), new TextureRegion()};

    @Test
    public void stepsOneFramePerDurationAndWraps() {
        AnimationPlayer player = new AnimationPlayer(frames, 0.5f);
        // One duration of 0.5 moves from frame 0 to frame 1.
        player.update(0.5f);
        assertSame(frames[1], player.getCurrentFrame());
        // 1.0 is two more durations, 1 to 0 and back to 1, so the frame is unchanged but the count
        // is 1 + 2 = 3.
        player.update(1.0f);
        assertSame(frames[1], player.getCurrentFrame());
        assertEquals(3, player.getFrameCount());
    }

    @Test
    public void aNonPositiveDurationFreezesTheFrame() {
        AnimationPlayer player = new AnimationPlayer(frames, -1f);
        player.update(3f);
        assertSame(frames[0], player.getCurrentFrame());
        assertEquals(0, player.getFrameCount());
    }
}
