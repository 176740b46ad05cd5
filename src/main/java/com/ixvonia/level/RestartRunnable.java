/*
 * Runs on the render thread for the restart control, turning music back on before switching to a
 * new MenuScreen.
 */
package com.ixvonia.level;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.ixvonia.core.MainGame;

class RestartRunnable implements Runnable {
    final RestartButtonListener listener;

    RestartRunnable(final RestartButtonListener listener) {
        this.listener = listener;
    }

    @Override
    public final void run() {
        this.listener.owner.game.setMusicEnabled(true);
        ((Game)Gdx.app.getApplicationListener()).setScreen(new MenuScreen(this.listener.owner.game));
        // Zeroed only after setScreen has run the old screen's hide and the new screen's show.
        MainGame.mode = 0;
    }
}
