/*
 * Runs on the render thread for ScreenSwitchTimerTask: stops the owner's music, shows
 * GameOverScreen and sets LevelScreen2.unusedFlagP.
 */
package com.ixvonia.level;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;

class ScreenSwitchRunnable2 implements Runnable {
    final ScreenSwitchTimerTask task;

    ScreenSwitchRunnable2(final ScreenSwitchTimerTask task) {
        this.task = task;
    }

    @Override
    public final void run() {
        task.owner.music.stop();
        ((Game)Gdx.app.getApplicationListener()).setScreen(new GameOverScreen(task.owner.listener));
        LevelScreen2.unusedFlagP = true;
    }
}
