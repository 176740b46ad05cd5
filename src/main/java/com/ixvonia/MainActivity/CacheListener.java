/*
 * Callbacks that a cache fires when it evicts a sound or a generic entry.
 */
package com.ixvonia.MainActivity;

import com.badlogic.gdx.audio.Sound;

public interface CacheListener {
    void onSoundEvicted(SoundEffect key, Sound sound);
    void onEntryEvicted(Object key, Object value);
}
