/*
 * Starts a new LevelScreen with the same listener and resets MainGame.mode to 0 after the switch;
 * unlike the level menu paths, it leaves the sound setting unchanged.
 */
package com.ixvonia.level;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.ixvonia.core.MainGame;

class PlayRunnable2 implements Runnable {
    final PlayClickListener3 listener;

    PlayRunnable2(PlayClickListener3 listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        ((Game) Gdx.app.getApplicationListener())
                .setScreen(new LevelScreen(listener.screen.callback));
        MainGame.mode = 0;
    }
}
