/*
 * Runs on the render thread for the finish screen's menu control, replacing the current screen
 * with a new LevelScreen.
 */
package com.ixvonia.level;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.ixvonia.core.MainGame;

class MenuStartRunnable implements Runnable {
    final MenuButtonListener listener;

    MenuStartRunnable(final MenuButtonListener listener) {
        this.listener = listener;
    }

    @Override
    public final void run() {
        ((Game)Gdx.app.getApplicationListener()).setScreen(new LevelScreen(this.listener.owner.game));
        // Zeroed after setScreen, so any hide or show run inside setScreen still sees the previous
        // score.
        MainGame.mode = 0;
    }
}
