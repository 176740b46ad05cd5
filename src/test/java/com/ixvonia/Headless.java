package com.ixvonia;

import java.lang.reflect.Proxy;
import java.nio.IntBuffer;
import java.util.HashSet;
import java.util.Set;
import java.util.function.BooleanSupplier;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.backends.headless.mock.graphics.MockGraphics;
import com.badlogic.gdx.backends.headless.mock.input.MockInput;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;

/**
 * Runs a listener in libGDX's headless backend and lets the test step its frames. Stands in for
 * the GPU (a GL20 proxy that compiles and links every shader and hands out id 1), an 800x480
 * screen at 60 frames a second, and a keyboard and touch screen that deliver to the processor
 * the game sets.
 */
public class Headless {
    public final HeadlessApplication app;
    public final ApplicationListener listener;
    public final Set<Integer> keys = new HashSet<>();
    InputProcessor processor;

    public Headless(ApplicationListener listener) {
        this.listener = listener;
        app = new HeadlessApplication(listener) {
            @Override
            protected void mainLoop() {
                // the test runs create and each frame itself
            }
        };
        Gdx.gl = Gdx.gl20 = (GL20) Proxy.newProxyInstance(GL20.class.getClassLoader(),
                new Class<?>[] {GL20.class}, (proxy, method, args) -> {
                    if (args != null && args.length == 3 && args[2] instanceof IntBuffer
                            && (args[1].equals(GL20.GL_COMPILE_STATUS) || args[1].equals(GL20.GL_LINK_STATUS)))
                        ((IntBuffer) args[2]).put(0, 1);
                    Class<?> type = method.getReturnType();
                    if (type == int.class) return 1;
                    if (type == boolean.class) return false;
                    if (type == String.class) return "";
                    return null;
                });
        Gdx.graphics = new MockGraphics() {
            @Override public int getWidth() { return 800; }
            @Override public int getHeight() { return 480; }
            @Override public int getBackBufferWidth() { return 800; }
            @Override public int getBackBufferHeight() { return 480; }
            @Override public float getDeltaTime() { return 1 / 60f; }
        };
        Gdx.input = new MockInput() {
            @Override public boolean isKeyPressed(int key) { return keys.contains(key); }
            @Override public void setInputProcessor(InputProcessor p) { processor = p; }
            @Override public InputProcessor getInputProcessor() { return processor; }
        };
        listener.create();
    }

    /** Runs n frames: the posted runnables, then a render, as the backend's loop does. */
    public void frames(int n) {
        for (int i = 0; i < n; i++) {
            app.executeRunnables();
            listener.render();
        }
    }

    /** Runs frames until the condition holds, giving the Timer's thread time to post its tasks. */
    public void until(BooleanSupplier condition, int maxFrames) throws InterruptedException {
        for (int i = 0; i < maxFrames && !condition.getAsBoolean(); i++) {
            Thread.sleep(2);
            frames(1);
        }
        if (!condition.getAsBoolean()) throw new AssertionError("not reached in " + maxFrames + " frames");
    }

    public Screen screen() {
        return ((Game) listener).getScreen();
    }

    /** A tap at screen coordinates, y from the top, as a finger would give it. */
    public void tap(float x, float y) {
        processor.touchDown((int) x, (int) y, 0, 0);
        processor.touchUp((int) x, (int) y, 0, 0);
    }

    /** A tap on the middle of an actor, through the screen's input processor. */
    public void tap(Actor actor) {
        Vector2 point = actor.localToStageCoordinates(new Vector2(actor.getWidth() / 2, actor.getHeight() / 2));
        actor.getStage().stageToScreenCoordinates(point);
        tap(point.x, point.y);
    }
}
