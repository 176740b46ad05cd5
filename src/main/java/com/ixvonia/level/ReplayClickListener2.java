/*
 * Replay button listener for the game-over screen: a touch posts a ResetScreenRunnable, built with
 * this listener, to run on the render thread on the next frame.
 */
package com.ixvonia.level;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class ReplayClickListener2 extends ClickListener {

    final GameOverScreen screen;

    ReplayClickListener2(GameOverScreen screen) {
        super();
        this.screen = screen;
    }

    @Override
    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        Gdx.app.postRunnable(new ResetScreenRunnable(this));
        return true;
    }
}
