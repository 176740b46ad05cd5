/*
 * Maps level input: Escape stops the level audio and opens a new menu screen, and the mouse wheel
 * zooms the owner's camera.
 */
package com.ixvonia.level;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.InputAdapter;

class MapInputAdapter extends InputAdapter {
	final LevelScreen owner;

	MapInputAdapter(final LevelScreen owner){
		this.owner = owner;
	}
	
    @Override
    public boolean keyDown(int keycode) {
    	switch(keycode){
	    	case Keys.ESCAPE:
            {
	    		owner.audio.stop();
	    			((Game) Gdx.app.getApplicationListener()).setScreen(new MenuScreen(owner.callback));
	    		break;
            }
	    	default:
	    		break;
    	}
    	return false;
    }
    
    @Override
    public boolean scrolled(float amountX, float amountY){
    	// A wheel step of amountY 1 adds 0.04, so a zoom of 1.0 becomes 1.04; update() must follow
    	// so the camera picks up the new zoom.
    	owner.camera.zoom += amountY / 25.0f;
    	owner.camera.update();
    	return true;
    }
}
