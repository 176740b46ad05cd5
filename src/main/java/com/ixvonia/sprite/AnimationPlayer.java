/*
 * Plays an array of texture frames at a fixed duration each, wrapping back to the first frame.
 * update adds elapsed time and advances whole frames, and getCurrentFrame returns the frame
 * reached. setFrames restarts playback and the counter, and must run before reading frames if the
 * no-argument constructor was used.
 */
package com.ixvonia.sprite;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class AnimationPlayer {

	private float frameDuration;
	private float elapsed;
	private int frameIndex;
	private TextureRegion[] frames;
	private int frameCount;

	public AnimationPlayer() {
		super();
	}

	public AnimationPlayer(TextureRegion[] frames) {
		this(frames, 1 / 30f);
	}

	public AnimationPlayer(TextureRegion[] frames, float frameDuration) {
		setFrames(frames, frameDuration);
	}

	private void advanceFrame() {
		elapsed -= frameDuration;
		frameIndex++;
		if (frameIndex == frames.length) frameIndex = 0;
		// Counts every advance since setFrames and does not reset when the index wraps.
		frameCount++;
	}

	public TextureRegion getCurrentFrame() {
		return frames[frameIndex];
	}

	public void update(float delta) {
		// A zero or negative duration would make the loop below never end, so the update is
		// ignored.
		if (frameDuration <= 0) return;
		// Example: with a duration of 1/30 and a delta of 0.1, three frames advance and almost no
		// time is left over.
		elapsed += delta;
		while (elapsed >= frameDuration) advanceFrame();
	}

	public void setFrames(TextureRegion[] frames, float frameDuration) {
		this.frames = frames;
		this.frameDuration = frameDuration;
		elapsed = 0;
		frameIndex = 0;
		frameCount = 0;
	}
	
	public int getFrameCount() {
		return frameCount;
	}

}
