/*
 * Runs on the render thread after the out-of-bounds delay: stops the level music and requests the
 * LATXE screen at once.
 */
package com.ixvonia.level;

import com.badlogic.gdx.utils.Timer;

class PlayScreenDelayRunnable implements Runnable {
    final PlayScreenDelayTask task;

    PlayScreenDelayRunnable(final PlayScreenDelayTask task) {
        this.task = task;
    }

    @Override
    public final void run() {
        this.task.owner.audio.stop();
        Timer.schedule(new ShowScreenTask(ScreenId.LATXE), 0f);
    }
}
