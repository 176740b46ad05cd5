/*
 * Touch handler for a FinishScreen control that defers leaving to ExitRunnable, which hides and
 * disposes the HUD, re-enables music, opens LevelSelectScreen and zeroes MainGame.mode.
 */
package com.ixvonia.level;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class ExitButtonListener extends ClickListener {
    final FinishScreen owner;

    ExitButtonListener(final FinishScreen screen) {
        super();
        this.owner = screen;
    }

    @Override
    public final boolean touchDown(final InputEvent event, final float x, final float y, final int pointer, final int button) {
        Gdx.app.postRunnable(new ExitRunnable(this));
        // Returning true claims the touch, so scene2d keeps routing this pointer's later events to
        // this listener.
        return true;
    }
}
