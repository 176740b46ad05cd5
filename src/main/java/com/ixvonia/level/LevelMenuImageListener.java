/*
 * Acts on press of the second image button, returns true to claim the touch, and defers its work
 * to a LevelMenuImageRunnable posted for the next frame.
 */
package com.ixvonia.level;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class LevelMenuImageListener extends ClickListener {
    final GameOverScreen2 screen;

    LevelMenuImageListener(GameOverScreen2 screen) {
        this.screen = screen;
    }

    @Override
    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        Gdx.app.postRunnable(new LevelMenuImageRunnable(this));
        return true;
    }
}
