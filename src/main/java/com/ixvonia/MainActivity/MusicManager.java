/*
 * Plays one looping background track at a time through libGDX Music. It keeps a volume and an
 * enabled flag that apply to the current track and to later ones. play disposes any current track
 * before opening the next, and setVolume updates both the stored value and the playing track.
 * Disabling or disposing the manager stops the track and frees it.
 */
package com.ixvonia.MainActivity;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.utils.Disposable;
import com.ixvonia.callback.SettingsListener;

public class MusicManager implements Disposable
{

    private Music music;
    private float volume = 1.0f;
    private boolean enabled = true;
    private SettingsListener callback;
    public MusicManager(SettingsListener callback) {
        this.callback = callback;
    }

    public void stop() {
        if (music != null) {
            Gdx.app.log("gamelogmusic", "Stopping current music");
            // Disposing frees the stream, and setting the field to null makes repeated stop calls
            // skip this step.
            music.dispose();
            music = null;
        }
    }

    public void setVolume(float volume) {
        Gdx.app.log("gamelogmusic", "Adjusting music volume to: " + volume);
        // A value such as 1.5 or -0.1 is rejected, and the previous volume stays unchanged.
        if (volume < 0 || volume > 1) {
            throw new IllegalArgumentException("The volume must be inside the range: [0,1]");
        }
        this.volume = volume;
        if (music != null) {
            music.setVolume(volume);
        }
    }


    public void play(MusicTrack track) {
        // While the manager is disabled the request is dropped rather than queued, so re-enabling
        // it plays nothing until play is called again.
        if (enabled) {
            Gdx.app.log("gamelogmusic", "Playing music: " + track.name());
            // Stopping first keeps at most one track holding an open stream.
            stop();
            FileHandle file = Gdx.files.internal(track.getPath());
            music = Gdx.audio.newMusic(file);
            music.setVolume(volume);
            music.setLooping(true);
            music.play();
        }
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
        if (!enabled) {
            stop();
        }
    }


    @Override
    public void dispose() {
        Gdx.app.log("gamelogmusic", "Disposing music manager");
        stop();
    }
}
