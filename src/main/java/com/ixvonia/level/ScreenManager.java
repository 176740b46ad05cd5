/*
 * Lazily created singleton that keeps one Screen per ScreenId, keyed by the enum's ordinal, and
 * hands it to the Game set through setGame.
 */
package com.ixvonia.level;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.utils.IntMap;

public final class ScreenManager {

    private static ScreenManager instance;
    private Game game;
    private IntMap<Screen> screens = new IntMap<Screen>();

    private ScreenManager() {
    }

    public static ScreenManager getInstance() {
        if (instance == null) {
            instance = new ScreenManager();
        }

        return instance;
    }

    public void setGame(Game game) {
        this.game = game;
    }

    /**
     * Does nothing until setGame is called; the first request creates the screen and later
     * requests reuse it.
     */
    public void show(ScreenId screen) {
        if (game != null) {
            if (!screens.containsKey(screen.ordinal())) {
                screens.put(screen.ordinal(), screen.createScreen());
            }

            game.setScreen(screens.get(screen.ordinal()));
        }
    }

    /**
     * Disposes every cached screen and drops the singleton, so the next getInstance() builds a
     * fresh manager with no Game.
     */
    public void disposeAll() {
        for (Screen screen : screens.values()) {
            screen.dispose();
        }

        screens.clear();
        instance = null;
    }

    public void dispose2(ScreenId screen) {
        if (screens.containsKey(screen.ordinal())) {
            Screen s = screens.remove(screen.ordinal());
            s.dispose();
        }
    }
}
