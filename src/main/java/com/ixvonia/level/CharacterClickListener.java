/*
 * Sends the game to a SplashScreen built from the menu's host when the character is tapped,
 * keeping ClickListener's own press tracking and changing screens only if the release is still
 * over the listening actor.
 */
package com.ixvonia.level;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.ixvonia.sprite.SplashScreen;

class CharacterClickListener extends ClickListener {
    final MenuScreen menu;

    CharacterClickListener(MenuScreen menu) {
        this.menu = menu;
    }

    @Override
    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        // Returning the parent's result keeps the press tracked, so touchUp is delivered to this
        // listener.
        return super.touchDown(event, x, y, pointer, button);
    }

    @Override
    public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
        super.touchUp(event, x, y, pointer, button);
        // A release away from the character cancels the tap.
        if (isOver(event.getListenerActor(), x, y))
            ((Game) Gdx.app.getApplicationListener()).setScreen(new SplashScreen(menu.host));
    }
}
