package com.ixvonia.sprite;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.Timer;
import com.ixvonia.callback.SettingsListener;
import com.ixvonia.level.ScreenId;
import com.ixvonia.level.ShowScreenTask;

/**
 * Splash screen that loops a two-frame animation until BACK is pressed.
 */
public class SplashScreen implements Screen {
	float stateTime;
	private SpriteBatch batch;
	private Animation<TextureRegion> bunnyAnimation;
	protected SettingsListener gameHost;

	public SplashScreen(SettingsListener gameHost) {
		this.gameHost = gameHost;
		// A null host is allowed; the banner is hidden only when one is given.
		if (this.gameHost != null) {
			gameHost.setMusicEnabled(false);
			
		}
	}

	@Override
	public void dispose() {
		batch.dispose();
		for (TextureRegion frame : bunnyAnimation.getKeyFrames())
			frame.getTexture().dispose();
	}

	@Override
	public void hide() {
		dispose();
	}

	@Override
	public void pause() {
		
	}

	@Override
	public void render(float delta) {
		Gdx.gl.glClearColor(0.1f, 0.1f, 0.1f, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

		// Render bunny based on state time to create frames, and let the animation repeat
		batch.begin();
		// stateTime is advanced before the frame lookup, so the first frame is drawn at time
		// delta, not 0.
		batch.draw(bunnyAnimation.getKeyFrame(stateTime += delta), 3, 5);
		batch.end();

	    if (Gdx.input.isKeyJustPressed(Keys.BACK)) {
	    	// Scheduled on the Timer with zero delay rather than switched inside render; it fires
	    	// once for each press of BACK.
	    	Timer.schedule(new ShowScreenTask(ScreenId.LEVEL_MENU), 0);
	    }
	}

	@Override
	public void resize(int width, int height) {
		
	}

	@Override
	public void resume() {
		
	}

	@Override
	public void show() {
		// Created in show, so render must not run before show.
		batch = new SpriteBatch();

		// two single-frame regions, each from its own texture
		Texture bunny = new Texture("animation/bunny.png");
		Texture bird = new Texture("logo/exit.png");
		// Each frame shows for 0.1 s, giving a 0.2 s loop.
		bunnyAnimation = new Animation<>(0.1f, new TextureRegion(bunny), new TextureRegion(bird));
		bunnyAnimation.setPlayMode(Animation.PlayMode.LOOP);
		
		// Clearing the processor leaves BACK to the polling in render.
		Gdx.input.setInputProcessor(null);
		// Keeps BACK from closing the activity so render can see it.
		Gdx.input.setCatchBackKey(true);
	}
}
