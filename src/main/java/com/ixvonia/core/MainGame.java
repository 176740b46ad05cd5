package com.ixvonia.core;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.Vector2;
import com.ixvonia.callback.SettingsListener;
import com.ixvonia.level.GameManager;
import com.ixvonia.level.ScreenManager;

/**
 * The game: shared state lives in static fields that every screen reads, and the host receives
 * the music and sound settings.
 */
public class MainGame extends Game {
    /**
     * Score of the level being played; each pickup adds 10.
     */
    public static short mode = 0;
    /**
     * What the level's pickups are worth in all; the stars compare mode with it.
     */
    public static int progress = 0;
    public static int selectedLevel = 1;
    /**
     * Level select lets levels 1 up to this one be tapped; the rest show locked.
     */
    public static int unlockedLevels = 1;
    public static boolean soundEnabled = true;
    /**
     * True while the screen's music still has to be started.
     */
    public static boolean musicPending = true;
    /**
     * Set in create from the graphics size; null until create has run.
     */
    public static Vector2 screenSize;

    public final SettingsListener host;

    public MainGame(SettingsListener host) {
        this.host = host;
    }

    @Override
    public void create() {
        screenSize = new Vector2(Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
        // ScreenManager holds the game before the intro starts, since the intro's listener asks it
        // to show the menu.
        ScreenManager.getInstance().setGame(this);
        // The logo intro tweens in and out, then its listener shows the main menu.
        setScreen(new GameManager());
    }
}
