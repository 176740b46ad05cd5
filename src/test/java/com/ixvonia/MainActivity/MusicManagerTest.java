/*
 * Runs MusicManager against the headless backend, whose audio turns each opened file into a Track
 * appended to backend.music. The tests check what the manager does to those tracks: volume and
 * looping, disposal when another track starts, range checks on volume, and stopping while
 * disabled.
 */
package com.ixvonia.MainActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import org.junit.Before;
import org.junit.Test;

import com.badlogic.gdx.ApplicationAdapter;
import com.ixvonia.Headless;
import com.ixvonia.Headless.Track;

public class MusicManagerTest {
    Headless backend;

    @Before
    public void startBackend() {
        // An empty listener is enough, since the constructor installs the mock audio and graphics.
        backend = new Headless(new ApplicationAdapter() {
        });
    }

    /**
     * The track opened most recently, or null when none has been opened.
     */
    private Track last() {
        return backend.music.isEmpty() ? null : backend.music.get(backend.music.size() - 1);
    }

    @Test
    public void playsATrackLoopingAtTheSharedVolume() {
        MusicManager manager = new MusicManager(null);
        // Set before play, so the track opened afterwards must pick it up.
        manager.setVolume(0.5f);
        manager.play(MusicTrack.nhacnhay);
        Track first = last();
        assertEquals("music/nhacnen.mp3", first.path);
        assertTrue(first.playing && first.looping);
        assertEquals(0.5f, first.volume, 0f);

        // Starting a second track disposes the first.
        manager.play(MusicTrack.nhacVoTay);
        assertTrue(first.disposed);
        assertEquals("music/applause.mp3", last().path);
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
        // The refused volumes leave the default of 1 in place.
        assertEquals(1f, last().volume, 0f);
    }

    @Test
    public void stopsWhenDisabledAndIgnoresPlayUntilEnabled() {
        MusicManager manager = new MusicManager(null);
        manager.play(MusicTrack.nhacchomenuquabai);
        Track playing = last();
        manager.setEnabled(false);
        assertFalse(playing.playing);
        // While disabled, the volume does not reach the stopped track.
        manager.setVolume(0.3f);
        assertEquals(1f, playing.volume, 0f);
        manager.play(MusicTrack.nhacnhay);
        // Play while disabled opens no file, so the count stays at one.
        assertEquals(1, backend.music.size());
        manager.setEnabled(true);
        manager.play(MusicTrack.nhacnhay);
        assertTrue(last().playing);
    }
}
