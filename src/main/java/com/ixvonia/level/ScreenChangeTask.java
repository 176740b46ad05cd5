/*
 * A timer task that moves its screen change onto the render thread by posting a
 * ScreenChangeRunnable that carries this task.
 */
package com.ixvonia.level;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.utils.Timer;

class ScreenChangeTask extends Timer.Task {

    final LevelScreen3 game;

    ScreenChangeTask(LevelScreen3 game) {
        this.game = game;
    }

    @Override
    public void run() {
        Gdx.app.postRunnable(new ScreenChangeRunnable(this));
    }
}
