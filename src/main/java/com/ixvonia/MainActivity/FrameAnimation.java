/*
 * Cycles through an array of texture regions at a fixed time per frame and wraps back to the first
 * frame after the last. Callers pass elapsed time to update, which moves the frame index forward,
 * and then read the current region with getKeyFrame. configure resets every counter, so one
 * instance can be reused for a new sequence.
 */
package com.ixvonia.MainActivity;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class FrameAnimation {
    private TextureRegion[] frames;
    private float frameDuration;
    private int framesPlayed;
    private float elapsed;
    private int frameIndex;

    public FrameAnimation() {}

    public FrameAnimation(TextureRegion[] frames) {
        // The default duration of 1/12 second gives 12 frames per second.
        this(frames, 1.0f / 12.0f);
    }

    public FrameAnimation(TextureRegion[] frames, float frameDuration) {
        configure(frames, frameDuration);
    }

    private void advanceFrame() {
        this.elapsed -= this.frameDuration;
        this.frameIndex++;
        // wrap
        if (this.frameIndex == this.frames.length) {
            this.frameIndex = 0;
        }
        this.framesPlayed += 1;
    }

    public TextureRegion getKeyFrame() {
        return this.frames[this.frameIndex];
    }

    public void update(float time) {
        // a non-positive duration means we never animate
        if (this.frameDuration <= 0.0f) {
            return;
        }

        this.elapsed += time;
        // A large time step can advance several frames in one call. With a duration of 0.1 and
        // 0.25 pending, two frames advance and 0.05 carries over.
        while (this.elapsed >= this.frameDuration) {
            advanceFrame();
        }
    }

    public void configure(TextureRegion[] frames, float duration) {
        this.frames = frames;
        this.frameDuration = duration;
        this.elapsed = 0.0f;
        this.frameIndex = 0;
        this.framesPlayed = 0;
    }

    public int getFramesPlayed() {
        return this.framesPlayed;
    }
}
