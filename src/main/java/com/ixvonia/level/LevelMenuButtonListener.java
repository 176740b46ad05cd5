/*
 * Acts on press rather than release by overriding touchDown, returns true to claim the touch, and
 * posts a LevelMenuButtonRunnable so the switch runs once event handling is done.
 */
package com.ixvonia.level;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class LevelMenuButtonListener extends ClickListener {
    final GameOverScreen2 screen;

    LevelMenuButtonListener(GameOverScreen2 screen) {
        this.screen = screen;
    }

    @Override
    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        Gdx.app.postRunnable(new LevelMenuButtonRunnable(this));
        return true;
    }
}
