package com.ixvonia.level;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.ixvonia.callback.SettingsListener;
import com.ixvonia.core.MainGame;

/**
 * The screens ScreenManager can show, each built with the running game's host.
 */
public enum ScreenId {
    MAIN_MENU {
        @Override
        protected Screen createScreen() {
            return new MenuScreen(host());
        }
    },
    LEVEL_MENU {
        @Override
        protected Screen createScreen() {
            return new LevelSelectScreen(host());
        }
    },
    // the bike crashed
    LATXE {
        @Override
        protected Screen createScreen() {
            return new GameOverScreen2(host());
        }
    },
    // the level was passed
    QUABAI {
        @Override
        protected Screen createScreen() {
            return new ResultScreen(host());
        }
    };

    /**
     * Each call builds a new screen.
     */
    protected abstract Screen createScreen();

    /**
     * Valid only once the running listener is a MainGame; earlier, or with another listener, the
     * cast or the call fails.
     */
    private static SettingsListener host() {
        return ((MainGame) Gdx.app.getApplicationListener()).host;
    }
}
