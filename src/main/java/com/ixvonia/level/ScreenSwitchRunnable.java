/*
 * Stops the level's audio, shows a new game-over screen, then sets the static
 * LevelScreen.bonusUnlocked flag, which stays set beyond this level instance.
 */
package com.ixvonia.level;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;

class ScreenSwitchRunnable implements Runnable {

    final ScreenSwitchTask task;

    ScreenSwitchRunnable(final ScreenSwitchTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.owner.audio.stop();
            ((Game) Gdx.app.getApplicationListener()).setScreen(new GameOverScreen(task.owner.callback));
        LevelScreen.bonusUnlocked = true;
    }
}
