/*
 * Receives the level number of the level button the user released on.
 */
package com.ixvonia.ui;

public interface LevelSelectListener {
    void onLevelSelected(int levelIndex);
}
