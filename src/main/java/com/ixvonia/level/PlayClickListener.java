/*
 * Opens a LevelSelectScreen built from the menu's host when the play button is released. It does
 * not test isOver, so lifting anywhere after a press on the button still changes screens.
 */
package com.ixvonia.level;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class PlayClickListener extends ClickListener {
    final MenuScreen menu;

    PlayClickListener(MenuScreen menu) {
        this.menu = menu;
    }

    @Override
    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        return super.touchDown(event, x, y, pointer, button);
    }

    @Override
    public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
        super.touchUp(event, x, y, pointer, button);
        ((Game) Gdx.app.getApplicationListener()).setScreen(new LevelSelectScreen(menu.host));
    }
}
