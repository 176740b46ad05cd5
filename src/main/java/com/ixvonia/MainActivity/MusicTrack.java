/*
 * Background music tracks, each mapped to the internal asset path that MusicManager.play loads.
 */
package com.ixvonia.MainActivity;

public enum MusicTrack {
    nhacnhay("music/nhacnen.mp3"), nhacVoTay("music/applause.mp3"), nhacchomenuquabai("music/levelcleared.mp3"), musicnen("music/musicnen.mp3");
    private final String path;

    MusicTrack(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }
}
