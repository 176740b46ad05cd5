/*
 * Runs on the render thread after the second image button is pressed: it re-enables sound, opens
 * level selection with the same listener, then resets MainGame.mode.
 */
package com.ixvonia.level;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.ixvonia.core.MainGame;

class LevelMenuImageRunnable implements Runnable {
    final LevelMenuImageListener listener;

    LevelMenuImageRunnable(LevelMenuImageListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.screen.callback.setSoundEnabled(true);
        ((Game) Gdx.app.getApplicationListener())
                .setScreen(new LevelSelectScreen(listener.screen.callback));
        // Reset after the switch, so LevelSelectScreen's show() has already run with the previous
        // value.
        MainGame.mode = 0;
    }
}
