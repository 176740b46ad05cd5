/*
 * Holds six shared libGDX sounds in static fields and implements the libGDX Audio and Music
 * interfaces. dispose is the only method that acts on them. The factory methods return null, and
 * the Music methods do nothing or return false or zero. Callers therefore play the sounds directly
 * through the static fields.
 */
package com.ixvonia.MainActivity;

import com.badlogic.gdx.Audio;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.AudioDevice;
import com.badlogic.gdx.audio.AudioRecorder;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Music.OnCompletionListener;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.files.FileHandle;
import com.ixvonia.callback.SettingsListener;

public class SoundEffects implements Audio, Music {
    private SettingsListener adController;
    /**
     * Static initializers run when the class is first used, so the libGDX backend must already
     * have set Gdx.audio and Gdx.files. If a load fails here, the class fails to initialize.
     */
    public static Sound coinSound = Gdx.audio.newSound(Gdx.files.internal("music/gotitem.mp3"));
    public static Sound startCarSound = Gdx.audio.newSound(Gdx.files.internal("music/batdaulatxe.mp3"));
    public static Sound applauseSound = Gdx.audio.newSound(Gdx.files.internal("music/applause.mp3"));
    public static Sound airDrillSound = Gdx.audio.newSound(Gdx.files.internal("music/airdrilldongco.mp3"));
    public static Sound baySound = Gdx.audio.newSound(Gdx.files.internal("music/bay.mp3"));
    public static Sound highScoreSound = Gdx.audio.newSound(Gdx.files.internal("music/highscore.mp3"));
    public SoundEffects(SettingsListener adController){
        this.adController = adController;
    }

    @Override
    public AudioDevice newAudioDevice(int samplingRate, boolean isMono) {
        // Returns null here, as newMusic, newSound and newAudioRecorder also do.
        return null;
    }

    @Override
    public Music newMusic(FileHandle file) {
        return null;
    }

    @Override
    public Sound newSound(FileHandle fileHandle) {
        return null;
    }

    /**
     * All six sounds are released here. Because the fields are static, this affects every user of
     * those sounds, not just this instance.
     */
    @Override
    public void dispose() {
        coinSound.dispose();
        startCarSound.dispose();
        applauseSound.dispose();
        airDrillSound.dispose();
        baySound.dispose();
        highScoreSound.dispose();
    }

    @Override
    public AudioRecorder newAudioRecorder(int samplingRate, boolean isMono) {
        return null;
    }

    @Override
    public boolean isPlaying() {
        // Reports false even while one of the static sounds is playing, because this object keeps
        // no playback state.
        return false;
    }

    @Override
    public boolean isLooping() {
        return false;
    }

    @Override
    public float getVolume() {
        // Returns zero whatever volume was passed to setVolume, which stores nothing.
        return 0;
    }

    @Override
    public void play() {

    }

    @Override
    public void pause() {

    }

    @Override
    public void stop() {

    }

    @Override
    public void setLooping(boolean isLooping) {

    }

    @Override
    public void setVolume(float volume) {
    }

    @Override
    public void setPan(float pan, float volume) {
    }

    @Override
    public void setPosition(float position) {
    }

    @Override
    public float getPosition() {
        return 0;
    }

    @Override
    public void setOnCompletionListener(OnCompletionListener listener) {

    }
}
