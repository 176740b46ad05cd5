/*
 * Touch handler for a FinishScreen control that defers the restart to RestartRunnable, which
 * re-enables music, opens MenuScreen and zeroes MainGame.mode.
 */
package com.ixvonia.level;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class RestartButtonListener extends ClickListener {
    final FinishScreen owner;

    RestartButtonListener(final FinishScreen screen) {
        super();
        this.owner = screen;
    }

    @Override
    public final boolean touchDown(final InputEvent event, final float x, final float y, final int pointer, final int button) {
        Gdx.app.postRunnable(new RestartRunnable(this));
        // Claims the touch so later events for this pointer stay with this listener.
        return true;
    }
}
