/*
 * Bridges an on-screen actor to the player's key R handling: touchDown presses the key and touchUp
 * releases it.
 */
package com.ixvonia.level;

import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * On-screen control that holds player key R down while touched.
 */
class KeyRListener extends ClickListener {
    final LevelScreen2 owner;

    KeyRListener(LevelScreen2 screen) {
        super();
        this.owner = screen;
    }

    @Override
    public final boolean touchDown(final InputEvent event, final float x, final float y, int pointer, int button) {
        this.owner.player.keyDown(Keys.R);
        // Claims the touch so the later touchUp for this pointer reaches this listener and
        // releases key R.
        return true;
    }

    @Override
    public final void touchUp(final InputEvent event, final float x, final float y, final int pointer, final int button) {
        this.owner.player.keyUp(Keys.R);
        // super.touchUp keeps ClickListener's click and pressed tracking correct after the key is
        // released.
        super.touchUp(event, x, y, pointer, button);
    }
}
