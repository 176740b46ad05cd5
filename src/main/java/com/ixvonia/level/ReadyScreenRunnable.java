/*
 * Stops the level's music and shows a GameOverScreen built with the level's callback, then sets
 * the static LevelScreen3.pausedFlag; it is posted to the render thread by ReadyScreenTask.
 */
package com.ixvonia.level;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;

class ReadyScreenRunnable implements Runnable {

    final ReadyScreenTask task;

    ReadyScreenRunnable(ReadyScreenTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.game.musicPlayer.stop();
        ((Game) Gdx.app.getApplicationListener()).setScreen(new GameOverScreen(task.game.callback));
        LevelScreen3.pausedFlag = true;
    }
}
