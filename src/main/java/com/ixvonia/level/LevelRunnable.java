/*
 * Runs on the render thread after a level-button press: it re-enables sound, swaps in a
 * LevelSelectScreen that shares the result screen's host, then zeroes the score.
 */
package com.ixvonia.level;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.ixvonia.core.MainGame;

class LevelRunnable implements Runnable {
	final LevelClickListener levelListener;

	LevelRunnable(LevelClickListener c) {
		this.levelListener = c;
	}

	@Override
	public void run() {
		levelListener.resultScreen.host.setSoundEnabled(true);
		((Game) Gdx.app.getApplicationListener())
				.setScreen(new LevelSelectScreen(levelListener.resultScreen.host));
		MainGame.mode = 0;
	}
}
