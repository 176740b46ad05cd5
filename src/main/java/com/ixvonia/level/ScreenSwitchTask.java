/*
 * On firing, queues a ScreenSwitchRunnable through postRunnable, so the bonus-unlocking screen
 * switch runs in the application loop.
 */
package com.ixvonia.level;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.utils.Timer;

class ScreenSwitchTask extends Timer.Task {
	final LevelScreen owner;

	ScreenSwitchTask(final LevelScreen owner){
		this.owner = owner;
	}

	@Override
	public void run() {
		Gdx.app.postRunnable(new ScreenSwitchRunnable(this));
	}
}
