/*
 * Timer task fired 0.5 s after the bike goes below x 0; it posts PlayScreenDelayRunnable so the
 * screen change runs on the render thread.
 */
package com.ixvonia.level;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.utils.Timer;

class PlayScreenDelayTask extends Timer.Task {
    final PlayScreen owner;

    PlayScreenDelayTask(final PlayScreen screen) {
        super();
        this.owner = screen;
    }

    @Override
    public final void run() {
        Gdx.app.postRunnable(new PlayScreenDelayRunnable(this));
    }
}
