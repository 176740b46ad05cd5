package com.ixvonia.level;

import com.badlogic.gdx.Input;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * On-screen backward button that feeds the player the same events as holding Q.
 */
class BackwardKeyListener extends ClickListener {

    final PlayScreen game;

    BackwardKeyListener(PlayScreen game) {
            super();
            this.game = game;
        }

        @Override
        public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
            // A press acts as Q going down; the player keeps moving until touchUp.
            game.player.keyDown(Input.Keys.Q);
            return true;
        }

        @Override
        public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
            game.player.keyUp(Input.Keys.Q);
            // The super call keeps ClickListener's pressed/over state consistent.
            super.touchUp(event, x, y, pointer, button);
        }


    }
