package com.ixvonia.level;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.InputAdapter;

/**
 * Escape leaves the level for the menu; scrolling zooms the owner's camera.
 */
class GameInputAdapter extends InputAdapter {
    final LevelScreen2 owner;

    GameInputAdapter(final LevelScreen2 screen) {
        super();
        this.owner = screen;
    }

    @Override
    public final boolean keyDown(final int keyCode) {
        switch (keyCode) {
            case Keys.ESCAPE:
                this.owner.music.stop();
                ((Game)Gdx.app.getApplicationListener()).setScreen(new MenuScreen(this.owner.listener));
                break;
        }
        // Returns false so other processors still see the key.
        return false;
    }

    @Override
    public final boolean scrolled(final float amountX, final float amountY) {
        // Each scroll step changes zoom by 0.04, e.g. amountY 2 adds 0.08; no bound keeps zoom
        // positive.
        this.owner.camera.zoom += amountY / 25.0f;
        this.owner.camera.update();
        return true;
    }
}
