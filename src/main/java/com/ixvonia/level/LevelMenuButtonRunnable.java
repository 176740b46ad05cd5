/*
 * Runs on the render thread after the level menu button is pressed: it re-enables sound through
 * the screen's listener, opens level selection, then resets MainGame.mode.
 */
package com.ixvonia.level;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.ixvonia.core.MainGame;

class LevelMenuButtonRunnable implements Runnable {
    final LevelMenuButtonListener listener;

    LevelMenuButtonRunnable(LevelMenuButtonListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.screen.callback.setSoundEnabled(true);
        ((Game) Gdx.app.getApplicationListener())
                .setScreen(new LevelSelectScreen(listener.screen.callback));
        // setScreen has already run the new screen's show(), so that screen still sees the old
        // mode value.
        MainGame.mode = 0;
    }
}
