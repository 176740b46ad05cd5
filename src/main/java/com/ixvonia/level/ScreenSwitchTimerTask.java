/*
 * Timer callback that posts ScreenSwitchRunnable2 with Gdx.app.postRunnable, so the switch to
 * GameOverScreen happens on the render thread.
 */
package com.ixvonia.level;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.utils.Timer;

class ScreenSwitchTimerTask extends Timer.Task {
    final LevelScreen2 owner;

    ScreenSwitchTimerTask(final LevelScreen2 screen) {
        super();
        this.owner = screen;
    }

    @Override
    public final void run() {
        Gdx.app.postRunnable(new ScreenSwitchRunnable2(this));
    }
}
