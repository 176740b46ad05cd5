/*
 * When the timer fires, queues a ReturnScreenRunnable through postRunnable, so the game-over
 * switch runs inside the application loop.
 */
package com.ixvonia.level;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.utils.Timer;

class ReturnScreenTask extends Timer.Task {
    final LevelScreen owner;

    ReturnScreenTask(final LevelScreen owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        Gdx.app.postRunnable(new ReturnScreenRunnable(this));
    }
}
