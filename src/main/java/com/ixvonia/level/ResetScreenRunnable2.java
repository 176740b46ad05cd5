/*
 * Runs on the render thread for DelayedResetTask: stops the owner's music, then shows
 * GameOverScreen built from the owner's listener.
 */
package com.ixvonia.level;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;

class ResetScreenRunnable2 implements Runnable {
    final DelayedResetTask task;

    ResetScreenRunnable2(final DelayedResetTask task) {
        this.task = task;
    }

    @Override
    public final void run() {
        task.owner.music.stop();
        ((Game)Gdx.app.getApplicationListener()).setScreen(new GameOverScreen(task.owner.listener));
    }
}
