/*
 * Turns MainGame.soundEnabled back on when the sound-off button is released, wherever the finger
 * lifts; on the next frame MenuScreen.render() fronts the sound-on button and, with musicPending
 * set, restarts the menu track.
 */
package com.ixvonia.level;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.ixvonia.core.MainGame;

class SoundOnClickListener extends ClickListener {
    final MenuScreen menu;

    SoundOnClickListener(MenuScreen menu) {
        this.menu = menu;
    }

    @Override
    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        return super.touchDown(event, x, y, pointer, button);
    }

    @Override
    public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
        super.touchUp(event, x, y, pointer, button);
        if (!MainGame.soundEnabled)
            MainGame.soundEnabled = true;
    }
}
