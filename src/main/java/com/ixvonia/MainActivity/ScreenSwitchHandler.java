/*
 * Stores a target screen id, and on each click asks the shared ScreenManager instance to show that
 * screen.
 */
package com.ixvonia.MainActivity;

import com.ixvonia.level.ScreenId;
import com.ixvonia.level.ScreenManager;

public class ScreenSwitchHandler {
    private ScreenId screenId = null;

    public ScreenSwitchHandler(ScreenId screenId) {
        this.screenId = screenId;
    }

    public void onClick() {
        ScreenManager.getInstance().show(screenId);
    }
}
