package com.ixvonia.level;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class KeyCode46ClickListener extends ClickListener {
	final LevelScreen owner;
	
	KeyCode46ClickListener(final LevelScreen owner){
		this.owner = owner;
	}

	@Override 
	public boolean touchDown (InputEvent event, float x, float y, int pointer, int button) {
		// The on-screen button stands in for key code 46, so a press acts like holding that key
		// down.
		owner.player.keyDown(46);
		return true;
	}
	@Override
	public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
		owner.player.keyUp(46);
		// The super call keeps ClickListener's pressed and click state correct after the key is
		// released.
		super.touchUp(event, x, y, pointer, button);
	}
}
