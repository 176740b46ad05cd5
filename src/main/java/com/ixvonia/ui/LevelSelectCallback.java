package com.ixvonia.ui;

// no chi giup ket noi mot cai tac dong cua click listener tren levelbutton
public interface LevelSelectCallback {
    /**
     * Receives the level number from a LoggingLevelButton release.
     */
    void onLevelSelected(int levelIndex);
}
