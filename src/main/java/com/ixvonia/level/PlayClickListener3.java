/*
 * Handles presses on the first image button by posting a PlayRunnable2, and returns true so the
 * stage keeps sending this pointer's later events here.
 */
package com.ixvonia.level;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class PlayClickListener3 extends ClickListener {
    final GameOverScreen2 screen;

    PlayClickListener3(GameOverScreen2 screen) {
        this.screen = screen;
    }

    @Override
    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        Gdx.app.postRunnable(new PlayRunnable2(this));
        return true;
    }
}
