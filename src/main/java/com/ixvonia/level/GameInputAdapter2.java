/*
 * Handles keyboard and mouse-wheel input for LevelScreen3. Escape stops the level's music and
 * switches the application to a new MenuScreen, and scrolling changes the zoom of the level's
 * camera.
 */
package com.ixvonia.level;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputAdapter;

class GameInputAdapter2 extends InputAdapter {

    final LevelScreen3 game;

    GameInputAdapter2(LevelScreen3 game) {
        this.game = game;
    }

    @Override
    public boolean keyDown(int keycode) {
        // Switch based on key code
        switch (keycode) {
            case Input.Keys.ESCAPE:
                game.musicPlayer.stop();
                ((Game) Gdx.app.getApplicationListener()).setScreen(new MenuScreen(game.callback));
                break;

        }
        // Returning false leaves every key, Escape included, unconsumed for any later input
        // processor.
        return false;
    }

    @Override
    public boolean scrolled(float amountX, float amountY) {
        // Use this to zoom
        game.camera.zoom += amountY / 25f;
        // The camera's matrices must be recomputed for the new zoom to take effect when rendering.
        game.camera.update();
        return true;
    }
}
