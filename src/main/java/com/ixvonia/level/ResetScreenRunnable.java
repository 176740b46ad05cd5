package com.ixvonia.level;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.ixvonia.core.MainGame;

/**
 * Restarts the level from the game-over screen, using the same host.
 */
class ResetScreenRunnable implements Runnable {
    final ReplayClickListener2 listener;

    ResetScreenRunnable(ReplayClickListener2 listener) {
        this.listener = listener;
    }

    /**
     * Builds a new LevelScreen on each run with the same host; static fields such as MainGame.mode
     * carry over until reset below.
     */
    @Override
    public void run() {
        listener.screen.gameCallback.setSoundEnabled(true);
        ((Game) Gdx.app.getApplicationListener()).setScreen(new LevelScreen(listener.screen.gameCallback));
        // Reset after setScreen, as on the result screen's replay.
        MainGame.mode = 0;
    }
}
