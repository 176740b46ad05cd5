/*
 * Touch handler for a FinishScreen control that defers the screen change to MenuStartRunnable,
 * which opens LevelScreen and zeroes MainGame.mode.
 */
package com.ixvonia.level;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class MenuButtonListener extends ClickListener {
    final FinishScreen owner;

    MenuButtonListener(final FinishScreen screen) {
        super();
        this.owner = screen;
    }

    @Override
    public final boolean touchDown(final InputEvent event, final float x, final float y, final int pointer, final int button) {
        Gdx.app.postRunnable(new MenuStartRunnable(this));
        // The touch is claimed here, and the posted runnable does the switch on the render thread.
        return true;
    }
}
