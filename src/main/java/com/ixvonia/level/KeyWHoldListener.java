/*
 * Makes a touch on its scene2d actor act like holding the W key. Pressing calls keyDown(W) on the
 * level's player and releasing calls keyUp(W), mirroring keyboard input for touch screens.
 */
package com.ixvonia.level;

import com.badlogic.gdx.Input;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class KeyWHoldListener extends ClickListener {

    final LevelScreen3 game;

    KeyWHoldListener(LevelScreen3 game) {
        this.game = game;
    }

    @Override
    public boolean touchDown(InputEvent event,
            float x,
            float y,
            int pointer,
            int button) {
        game.player.keyDown(Input.Keys.W);
        // Claiming the touch with true makes scene2d send the touchUp that releases W to this
        // listener.
        return true;
    }

    @Override
    public void touchUp(InputEvent event,
            float x,
            float y,
            int pointer,
            int button) {
        game.player.keyUp(Input.Keys.W);
        // The super call keeps ClickListener's pressed and click tracking in step with the touch.
        super.touchUp(event,
                x,
                y,
                pointer,
                button);
    }
}
