/*
 * Short sound effects, each carrying the internal asset path of its audio file.
 */
package com.ixvonia.MainActivity;

public enum SoundEffect {
    nhaccoin("music/gotitem.mp3"), nhaclatxe("music/batdaulatxe.mp3"), nhacquabai("music/applause.ogg");
    private final String path;

    SoundEffect(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }
}
