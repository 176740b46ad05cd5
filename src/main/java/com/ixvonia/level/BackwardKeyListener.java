package com.ixvonia.level;

import com.badlogic.gdx.Input;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * On-screen backward button that feeds the player the same events as holding S.
 */
class BackwardKeyListener extends ClickListener {

    final PlayScreen game;

    BackwardKeyListener(PlayScreen game) {
            super();
            this.game = game;
        }

        @Override
        public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
            // A press acts as S going down; the player keeps moving until touchUp.
            game.player.keyDown(Input.Keys.S);
            return true;
        }

        @Override
        public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
            game.player.keyUp(Input.Keys.S);
            // The super call keeps ClickListener's pressed/over state consistent.
            super.touchUp(event, x, y, pointer, button);
        }


    }
