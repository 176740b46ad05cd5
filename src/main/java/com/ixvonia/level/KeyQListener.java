/*
 * Turns a touch on an on-screen actor into player key Q events, reusing the BikeController
 * keyboard path instead of separate touch logic.
 */
package com.ixvonia.level;

import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * On-screen control that holds player key Q down while touched.
 */
class KeyQListener extends ClickListener {
    final LevelScreen2 owner;

    KeyQListener(LevelScreen2 screen) {
        super();
        this.owner = screen;
    }

    @Override
    public final boolean touchDown(final InputEvent event, final float x, final float y, int pointer, int button) {
        this.owner.player.keyDown(Keys.Q);
        // Without true here scene2d would not send the matching touchUp, and the player would
        // never see key Q released.
        return true;
    }

    @Override
    public final void touchUp(final InputEvent event, final float x, final float y, final int pointer, final int button) {
        this.owner.player.keyUp(Keys.Q);
        // The key is released first, then ClickListener updates its own pressed state through
        // super.
        super.touchUp(event, x, y, pointer, button);
    }
}
