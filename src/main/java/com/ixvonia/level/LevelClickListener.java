/*
 * On press, posts a LevelRunnable for the next frame instead of switching screens here, because
 * switching disposes the stage that is still dispatching this touch.
 */
package com.ixvonia.level;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class LevelClickListener extends ClickListener {
	final ResultScreen resultScreen;

	LevelClickListener(ResultScreen s) {
		this.resultScreen = s;
	}

	@Override
	public boolean touchDown(InputEvent event, float x, float y, int pointer,
			int button) {
		Gdx.app.postRunnable(new LevelRunnable(this));
		return true;
	}

}
