/*
 * Runs on the render thread to stop the level's music and replace the current screen with a
 * GameOverScreen; unlike ReadyScreenRunnable, it leaves pausedFlag unchanged.
 */
package com.ixvonia.level;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;

class ScreenChangeRunnable implements Runnable {

    final ScreenChangeTask task;

    ScreenChangeRunnable(ScreenChangeTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.game.musicPlayer.stop();
        ((Game) Gdx.app.getApplicationListener()).setScreen(new GameOverScreen(task.game.callback));
    }
}
