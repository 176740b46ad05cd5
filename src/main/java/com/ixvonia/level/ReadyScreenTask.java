/*
 * A timer task that, when fired, posts a ReadyScreenRunnable, so the screen change runs on the
 * render thread rather than the timer's thread.
 */
package com.ixvonia.level;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.utils.Timer;

class ReadyScreenTask extends Timer.Task {

    final LevelScreen3 game;

    ReadyScreenTask(LevelScreen3 game) {
        this.game = game;
    }

    @Override
    public void run() {
        Gdx.app.postRunnable(new ReadyScreenRunnable(this));
    }
}
