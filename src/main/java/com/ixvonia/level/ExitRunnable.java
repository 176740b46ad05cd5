/*
 * Runs on the render thread after the exit control is touched, tearing down the finish screen's
 * HUD before switching to level selection.
 */
package com.ixvonia.level;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.ixvonia.core.MainGame;

class ExitRunnable implements Runnable {
    final ExitButtonListener listener;

    ExitRunnable(final ExitButtonListener listener) {
        this.listener = listener;
    }

    @Override
    public final void run() {
        // The HUD is hidden and disposed before setScreen, so its resources are released while the
        // owner still references them.
        this.listener.owner.hud.hide();
        this.listener.owner.hud.dispose();
        this.listener.owner.game.setMusicEnabled(true);
        ((Game)Gdx.app.getApplicationListener()).setScreen(new LevelSelectScreen(this.listener.owner.game));
        MainGame.mode = 0;
    }
}
