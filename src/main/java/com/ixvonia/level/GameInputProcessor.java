/*
 * Handles keyboard and wheel input during play: Escape stops the play screen's audio and returns
 * to the main menu, and the wheel zooms the play camera.
 */
package com.ixvonia.level;

import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.utils.Timer;

class GameInputProcessor extends InputAdapter {

    final PlayScreen game;

    GameInputProcessor(PlayScreen game) {
        this.game = game;
    }

    @Override
    public boolean keyDown(int keycode) {
        switch (keycode) {
            case Input.Keys.ESCAPE:
                game.audio.stop();
                // Even with zero delay, the Timer runs the switch outside this input callback.
                Timer.schedule(new ShowScreenTask(ScreenId.MAIN_MENU), 0f);
                break;
        }
        return false;
    }

    @Override
    public boolean scrolled(float amountX, float amountY) {
        System.out.println(amountY);
        game.camera.zoom += amountY / 25f;
        game.camera.update();
        return true;
    }
}
