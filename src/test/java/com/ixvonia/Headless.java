package com.ixvonia;

import java.lang.reflect.Proxy;
import java.nio.IntBuffer;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.backends.headless.mock.audio.MockAudio;
import com.badlogic.gdx.backends.headless.mock.audio.MockMusic;
import com.badlogic.gdx.backends.headless.mock.graphics.MockGraphics;
import com.badlogic.gdx.backends.headless.mock.input.MockInput;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.Timer;
import com.ixvonia.callback.SettingsListener;
import com.ixvonia.core.MainGame;
import com.ixvonia.level.GameProgress;
import com.ixvonia.level.LevelScreen;

/**
 * Runs a listener in libGDX's headless backend and lets the test step its frames. Stands in for
 * the GPU (a GL20 proxy that compiles and links every shader and hands out id 1), an 800x480
 * screen at 60 frames a second, a keyboard and touch screen that deliver to the processor the game
 * sets, a speaker that keeps the music it is given, and the host that gets the game's settings.
 */
public class Headless {
    /** What the host was told, in order, as "music true" or "sound false". */
    public static final List<String> hostCalls = new ArrayList<>();
    /** One host for every game, since ScreenManager keeps the screens it built with it. */
    public static final SettingsListener host = new SettingsListener() {
        @Override
        public void setMusicEnabled(boolean musicEnabled) {
            // Recorded in call order, across screens, until game() clears the list.
            hostCalls.add("music " + musicEnabled);
        }

        @Override
        public void setSoundEnabled(boolean soundEnabled) {
            hostCalls.add("sound " + soundEnabled);
        }
    };

    /** A music the game opened, and what was done to it. */
    public static class Track extends MockMusic {
        public String path;
        public boolean playing, looping, disposed;
        public float volume;

        @Override public void play() { playing = true; }
        @Override public void setLooping(boolean isLooping) { looping = isLooping; }
        @Override public void setVolume(float volume) { this.volume = volume; }
        /**
         * Disposing also clears playing; a later play sets it again while disposed stays true.
         */
        @Override public void dispose() { playing = false; disposed = true; }
    }

    public final HeadlessApplication app;
    public final ApplicationListener listener;
    public final Set<Integer> keys = new HashSet<>();
    public final List<Track> music = new ArrayList<>();
    /**
     * The processor the game set last; taps and find go straight to it.
     */
    public InputProcessor processor;

    /** Starts the game as the launcher does, with a fresh process's state. */
    public static Headless game() {
        // Statics outlive a game within the test JVM, so each game starts from a fresh process's
        // values.
        MainGame.mode = 0;
        MainGame.selectedLevel = 1;
        MainGame.unlockedLevels = 1;
        MainGame.soundEnabled = true;
        MainGame.musicPending = true;
        GameProgress.completedLevels = 0;
        LevelScreen.fallTriggered = false;
        LevelScreen.cameraLocked = false;
        hostCalls.clear();
        return new Headless(new MainGame(host));
    }

    public Headless(ApplicationListener listener) {
        this.listener = listener;
        app = new HeadlessApplication(listener) {
            @Override
            protected void mainLoop() {
                // the test runs create and each frame itself
            }
        };
        // Set after the HeadlessApplication constructor, which installs its own mocks that would
        // overwrite any set earlier.
        Gdx.gl = Gdx.gl20 = (GL20) Proxy.newProxyInstance(GL20.class.getClassLoader(),
                new Class<?>[] {GL20.class}, (proxy, method, args) -> {
                    // Shader compile and link queries report success in the buffer, so every
                    // shader compiles and links.
                    if (args != null && args.length == 3 && args[2] instanceof IntBuffer
                            && (args[1].equals(GL20.GL_COMPILE_STATUS) || args[1].equals(GL20.GL_LINK_STATUS)))
                        ((IntBuffer) args[2]).put(0, 1);
                    Class<?> type = method.getReturnType();
                    // Each generated texture, buffer or shader id is 1, never 0.
                    if (type == int.class) return 1;
                    // Boolean queries answer false; void calls and object returns other than
                    // String get null.
                    if (type == boolean.class) return false;
                    if (type == String.class) return "";
                    return null;
                });
        Gdx.graphics = new MockGraphics() {
            // Logical and back-buffer sizes agree, so viewports see no pixel scaling.
            @Override public int getWidth() { return 800; }
            @Override public int getHeight() { return 480; }
            @Override public int getBackBufferWidth() { return 800; }
            @Override public int getBackBufferHeight() { return 480; }
            // Every frame advances 1/60 s, whatever the wall-clock time.
            @Override public float getDeltaTime() { return 1 / 60f; }
        };
        Gdx.input = new MockInput() {
            @Override public boolean isKeyPressed(int key) { return keys.contains(key); }
            // Just-pressed is true on every frame the key is held; press holds it for one frame,
            // so it counts once.
            @Override public boolean isKeyJustPressed(int key) { return keys.contains(key); }
            // Only records the processor; the mock neither multiplexes nor queues anything.
            @Override public void setInputProcessor(InputProcessor p) { processor = p; }
            @Override public InputProcessor getInputProcessor() { return processor; }
        };
        Gdx.audio = new MockAudio() {
            @Override
            public Music newMusic(FileHandle file) {
                Track track = new Track();
                track.path = file.path();
                music.add(track);
                return track;
            }
        };
        // Called after the mocks are in place, since MainGame.create reads the screen size from
        // Gdx.graphics.
        listener.create();
    }

    /** Runs n frames: the posted runnables, then a render, as the backend's loop does. */
    public void frames(int n) {
        for (int i = 0; i < n; i++) {
            // A screen switch posted by a tap takes effect at the start of the next frame, before
            // that frame's render.
            app.executeRunnables();
            listener.render();
        }
    }

    /** Waits, up to a second, until the Timer's thread has posted the tasks it holds. */
    private static void awaitTimer() throws InterruptedException {
        // At least 1 ms per try for up to 1000 tries; on timeout it returns without failing.
        for (int i = 0; i < 1000 && !Timer.instance().isEmpty(); i++) Thread.sleep(1);
    }

    /** Runs frames until the condition holds, each once the Timer has posted its due tasks; tells how many. */
    public int until(BooleanSupplier condition, int maxFrames) throws InterruptedException {
        int i = 0;
        // Returns 0 when the condition already holds, without running a frame.
        for (; i < maxFrames && !condition.getAsBoolean(); i++) {
            awaitTimer();
            frames(1);
        }
        // Checked once more after the last frame, so a condition met on frame maxFrames still
        // passes.
        if (!condition.getAsBoolean()) throw new AssertionError("not reached in " + maxFrames + " frames");
        return i;
    }

    /** Runs ten frames, each once the Timer has posted its due tasks, so none is left over. */
    public void drain() throws InterruptedException {
        for (int i = 0; i < 10; i++) {
            awaitTimer();
            frames(1);
        }
    }

    public Screen screen() {
        return ((Game) listener).getScreen();
    }

    /**
     * Game.setScreen hides the current screen first, which for several screens here disposes it.
     */
    public void show(Screen screen) {
        ((Game) listener).setScreen(screen);
    }

    /** The music playing now, or null. */
    public Track playing() {
        for (Track track : music)
            if (track.playing) return track;
        return null;
    }

    /** A tap at screen coordinates, y from the top, as a finger would give it. */
    public void tap(float x, float y) {
        // Pointer 0 and button 0, down then up at the same point; coordinates are truncated to
        // whole pixels.
        processor.touchDown((int) x, (int) y, 0, 0);
        processor.touchUp((int) x, (int) y, 0, 0);
    }

    /** A tap on the middle of an actor, through the screen's input processor. */
    public void tap(Actor actor) {
        Vector2 point = actor.localToStageCoordinates(new Vector2(actor.getWidth() / 2, actor.getHeight() / 2));
        // This flips y to the top-left origin: on a 480-high screen with a stage of the same size,
        // stage y 100 becomes screen y 380.
        actor.getStage().stageToScreenCoordinates(point);
        tap(point.x, point.y);
    }

    /** The first actor on the screen's input stage that matches. */
    public Actor find(Predicate<Actor> match) {
        // With a multiplexer, the first processor must be a Stage, or the cast throws
        // ClassCastException.
        InputProcessor input = processor instanceof InputMultiplexer
                ? ((InputMultiplexer) processor).getProcessors().first() : processor;
        return find(((Stage) input).getRoot(), match);
    }

    private static Actor find(Group group, Predicate<Actor> match) {
        // Depth first in child order, with a group tested before its children; null when nothing
        // matches.
        for (Actor actor : group.getChildren()) {
            if (match.test(actor)) return actor;
            Actor found = actor instanceof Group ? find((Group) actor, match) : null;
            if (found != null) return found;
        }
        return null;
    }

    /** Matches an actor that has a listener of the given class. */
    public static Predicate<Actor> listening(Class<?> type) {
        return actor -> {
            // Uses isInstance, so subclasses of the type match as well.
            for (Object listener : actor.getListeners())
                if (type.isInstance(listener)) return true;
            return false;
        };
    }

    /** One frame with the key held, then released, as a short press. */
    public void press(int key) {
        // A key already held is released too, since keys is a set.
        keys.add(key);
        frames(1);
        keys.remove(key);
    }
}
