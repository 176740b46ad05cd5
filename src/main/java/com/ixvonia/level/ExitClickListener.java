package com.ixvonia.level;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.ixvonia.sprite.SplashScreen;

/**
 * Leaves the menu for the splash screen when the exit button is released.
 */
class ExitClickListener extends ClickListener {
    final MenuScreen menu;

    ExitClickListener(MenuScreen menu) {
        this.menu = menu;
    }

    @Override
    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        return super.touchDown(event, x, y, pointer, button);
    }

    @Override
    public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
        super.touchUp(event, x, y, pointer, button);
        // A release away from the button cancels the tap. Otherwise this turns music on through
        // the host before leaving, whatever the toggle on this screen was.
        if (isOver(event.getListenerActor(), x, y)) {
            menu.host.setSoundEnabled(true);
            ((Game) Gdx.app.getApplicationListener()).setScreen(new SplashScreen(menu.host));
        }
    }
}
