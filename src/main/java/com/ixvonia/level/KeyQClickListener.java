package com.ixvonia.level;

import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * On-screen Q for LevelScreen's player.
 */
class KeyQClickListener extends ClickListener {
	final LevelScreen owner;

	KeyQClickListener(final LevelScreen owner) {
		this.owner = owner;
	}

	@Override
	public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
		// The on-screen button stands in for the Q key, so a press acts like holding that key
		// down.
		owner.player.keyDown(Keys.Q);
		// Claiming the touch brings the matching touchUp here, even when the finger lifts off the
		// button.
		return true;
	}
	@Override
	public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
		owner.player.keyUp(Keys.Q);
		// The super call keeps ClickListener's pressed and click state correct after the key is
		// released.
		super.touchUp(event, x, y, pointer, button);
	}
}
