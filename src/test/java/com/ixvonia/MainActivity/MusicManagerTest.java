package com.ixvonia.MainActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import org.junit.Before;
import org.junit.Test;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.backends.headless.mock.audio.MockAudio;
import com.badlogic.gdx.backends.headless.mock.audio.MockMusic;
import com.badlogic.gdx.files.FileHandle;
import com.ixvonia.Headless;

public class MusicManagerTest {
    /** The last music the game opened, and what was done to it. */
    static class Track extends MockMusic {
        String path;
        boolean playing, looping, disposed;
        float volume;

        @Override public void play() { playing = true; }
        @Override public void setLooping(boolean isLooping) { looping = isLooping; }
        @Override public void setVolume(float volume) { this.volume = volume; }
        @Override public void dispose() { playing = false; disposed = true; }
    }

    Track last;

    @Before
    public void startBackend() {
        new Headless(new ApplicationAdapter() {
        });
        Gdx.audio = new MockAudio() {
            @Override
            public Music newMusic(FileHandle file) {
                last = new Track();
                last.path = file.path();
                return last;
            }
        };
    }

    @Test
    public void playsATrackLoopingAtTheSharedVolume() {
        MusicManager manager = new MusicManager(null);
        manager.setVolume(0.5f);
        manager.play(MusicTrack.nhacnhay);
        Track first = last;
        assertEquals("music/nhacnen.mp3", first.path);
        assertTrue(first.playing && first.looping);
        assertEquals(0.5f, first.volume, 0f);

        manager.play(MusicTrack.nhacVoTay);
        assertTrue(first.disposed);
        assertEquals("music/applause.mp3", last.path);
    }

    @Test
    public void refusesAVolumeOutsideZeroToOne() {
        MusicManager manager = new MusicManager(null);
        manager.play(MusicTrack.musicnen);
        for (float volume : new float[] {-0.1f, 1.1f}) {
            try {
                manager.setVolume(volume);
                fail("accepted " + volume);
            } catch (IllegalArgumentException expected) {
            }
        }
        assertEquals(1f, last.volume, 0f);
    }

    @Test
    public void stopsWhenDisabledAndIgnoresPlayUntilEnabled() {
        MusicManager manager = new MusicManager(null);
        manager.play(MusicTrack.nhacchomenuquabai);
        Track playing = last;
        manager.setEnabled(false);
        assertFalse(playing.playing);
        last = null;
        manager.play(MusicTrack.nhacnhay);
        assertNull(last);
        manager.setEnabled(true);
        manager.play(MusicTrack.nhacnhay);
        assertTrue(last.playing);
    }
}
