/*
 * Callback for switching background music and sound effects on or off.
 */
package com.ixvonia.callback;

public interface SettingsListener {
    void setMusicEnabled(boolean musicEnabled);
    void setSoundEnabled(boolean soundEnabled);
}
