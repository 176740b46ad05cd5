package com.ixvonia.level;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.TweenCallback;

/**
 * Called when the logo tween completes; it moves on to the main menu.
 */
class ToMainMenuListener implements TweenCallback {
    final GameManager manager;

    ToMainMenuListener(GameManager manager) {
        this.manager = manager;
    }

    @Override
    public void onEvent(int type, BaseTween<?> source) {
        // Runs when the tween completes; MainGame.create gave ScreenManager the game before the
        // intro began.
        ScreenManager.getInstance().show(ScreenId.MAIN_MENU);
    }
}
