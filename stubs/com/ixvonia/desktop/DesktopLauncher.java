package com.ixvonia.desktop;

import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;
import com.ixvonia.callback.SettingsListener;
import com.ixvonia.core.MainGame;

/**
 * Stand-in for the Android host (GameActivity), which shows the ads: this starts the game in an
 * 800x480 desktop window through libGDX's LWJGL3 backend. There are no ads on desktop, so the
 * settings the game reports go nowhere.
 */
public class DesktopLauncher {
    public static void main(String[] args) {
        Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
        config.setTitle("Bike game");
        config.setWindowedMode(800, 480);
        new Lwjgl3Application(new MainGame(new SettingsListener() {
            @Override
            public void setMusicEnabled(boolean musicEnabled) {
            }

            @Override
            public void setSoundEnabled(boolean soundEnabled) {
            }
        }), config);
    }
}
