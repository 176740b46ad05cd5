/*
 * On-screen forward button: a press sends W key-down to the play screen's player and a release
 * sends W key-up, as if W were held.
 */
package com.ixvonia.level;

import com.badlogic.gdx.Input;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class ForwardKeyListener extends ClickListener {

        final PlayScreen game;

    ForwardKeyListener(PlayScreen game) {
            super();
            this.game = game;
        }

        @Override
        public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
            game.player.keyDown(Input.Keys.W);
            return true;
        }

        @Override
        public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
            game.player.keyUp(Input.Keys.W);
            // super.touchUp clears ClickListener's pressed state.
            super.touchUp(event, x, y, pointer, button);
        }
    }
