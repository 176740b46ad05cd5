/*
 * Timer callback that posts ResetScreenRunnable2 with Gdx.app.postRunnable, so the owner's music
 * stops and GameOverScreen is set on the render thread.
 */
package com.ixvonia.level;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.utils.Timer;

class DelayedResetTask extends Timer.Task {
    final LevelScreen2 owner;

    DelayedResetTask(final LevelScreen2 screen) {
        super();
        this.owner = screen;
    }

    @Override
    public final void run() {
        Gdx.app.postRunnable(new ResetScreenRunnable2(this));
    }
}
