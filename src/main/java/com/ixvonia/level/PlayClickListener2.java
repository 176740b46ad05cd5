package com.ixvonia.level;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.ixvonia.core.MainGame;

/**
 * Level button on the game-over screen. It acts on touch down and posts the switch to level select,
 * so the stage is not disposed while it dispatches this touch.
 */
class PlayClickListener2 extends ClickListener {
    final GameOverScreen screen;

    PlayClickListener2(GameOverScreen screen) {
        this.screen = screen;
    }

    @Override
    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        Gdx.app.postRunnable(new Runnable() {
            @Override
            public void run() {
                screen.gameCallback.setSoundEnabled(true);
                ((Game) Gdx.app.getApplicationListener()).setScreen(new LevelSelectScreen(screen.gameCallback));
                // Reset after setScreen; level select does not read the score, and picking a level
                // zeroes it again.
                MainGame.mode = 0;
            }
        });
        // Acting on touch down means a finger that slides off before lifting still counts.
        return true;
    }
}
