/*
 * Stops the level's audio, then replaces the current screen with a new game-over screen built from
 * the owner's callback.
 */
package com.ixvonia.level;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;

class ReturnScreenRunnable implements Runnable {

    final ReturnScreenTask task;

    ReturnScreenRunnable(final ReturnScreenTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.owner.audio.stop();
            ((Game) Gdx.app.getApplicationListener()).setScreen(new GameOverScreen(task.owner.callback));
    }
}
