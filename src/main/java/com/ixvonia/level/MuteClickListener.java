/*
 * Turns the shared MainGame.soundEnabled flag off when the sound-on button is released; on the
 * next frame MenuScreen.render() fronts the sound-off button and stops the music.
 */
package com.ixvonia.level;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.ixvonia.core.MainGame;

class MuteClickListener extends ClickListener {
    final MenuScreen menu;

    MuteClickListener(MenuScreen menu) {
        this.menu = menu;
    }

    @Override
    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        return super.touchDown(event, x, y, pointer, button);
    }

    @Override
    public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
        super.touchUp(event, x, y, pointer, button);
        // There is no isOver test, so any release of a touch that began on the button mutes.
        if (MainGame.soundEnabled)
            MainGame.soundEnabled = false;
    }
}
