/*
 * Runs on the render thread after a replay press: it re-enables sound, swaps in a new LevelScreen
 * that shares the result screen's host, then zeroes the score.
 */
package com.ixvonia.level;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.ixvonia.core.MainGame;

class ReplayRunnable implements Runnable {
	final ReplayClickListener replayListener;

	ReplayRunnable(ReplayClickListener c) {
		this.replayListener = c;
	}

	@Override
	public void run() {
		replayListener.resultScreen.host.setSoundEnabled(true);
		((Game) Gdx.app.getApplicationListener())
				.setScreen(new LevelScreen(replayListener.resultScreen.host));
		MainGame.mode = 0;
	}
}
