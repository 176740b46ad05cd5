package com.ixvonia.level;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.ixvonia.core.MainGame;

/**
 * Defers the replay to the next frame through postRunnable, as the level menu button does, so
 * the old screen is not disposed while its stage is still handling this event.
 */
class PlayAgainListener extends ClickListener {
    final GameOverScreen2 screen;

    PlayAgainListener(GameOverScreen2 screen) {
        this.screen = screen;
    }

    @Override
    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        Gdx.app.postRunnable(new Runnable() {
            @Override
            public void run() {
                ((Game) Gdx.app.getApplicationListener()).setScreen(new LevelScreen(screen.callback));
                MainGame.mode = 0;
            }
        });
        return true;
    }
}
