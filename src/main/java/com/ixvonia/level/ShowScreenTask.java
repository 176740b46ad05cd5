/*
 * Timer task that, when run, asks the ScreenManager singleton to show its ScreenId.
 */
package com.ixvonia.level;

import com.badlogic.gdx.utils.Timer;

public class ShowScreenTask extends Timer.Task {

    private ScreenId screen = null;


    public ShowScreenTask(ScreenId screen) {
        this.screen = screen;
    }

    @Override
    public void run() {
        ScreenManager.getInstance().show(screen);
    }

}
