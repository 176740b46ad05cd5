/*
 * Checks that FrameAnimation advances one frame per duration, wraps past the last frame, counts
 * the frames played, and stays on the first frame when the duration is zero.
 */
package com.ixvonia.MainActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import org.junit.Test;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class FrameAnimationTest {
    private final TextureRegion[] frames = {new TextureRegion(), new TextureRegion(), new TextureRegion()};

    @Test
    public void stepsOneFramePerDurationAndWraps() {
        FrameAnimation animation = new FrameAnimation(frames, 0.1f);
        animation.update(0.05f);
        assertSame(frames[0], animation.getKeyFrame());
        // Time is now 0.35: three whole frames of 0.1 have passed, and 3 wraps back to index 0 of
        // three frames.
        animation.update(0.3f);
        assertSame(frames[0], animation.getKeyFrame());
        assertEquals(3, animation.getFramesPlayed());
        // At 0.45, four frames have passed, which lands on index 1.
        animation.update(0.1f);
        assertSame(frames[1], animation.getKeyFrame());
    }

    @Test
    public void aNonPositiveDurationFreezesTheFrame() {
        // Even five seconds of updates leave it on frame 0 with none counted.
        FrameAnimation animation = new FrameAnimation(frames, 0f);
        animation.update(5f);
        assertSame(frames[0], animation.getKeyFrame());
        assertEquals(0, animation.getFramesPlayed());
    }
}
