/*
 * On show it tells the host to turn music on, loads five textures, lays them out on a stage that
 * draws with the screen's own batch, and makes that stage the input processor. The hud wraps the
 * stage's act and draw and releases the stage and textures, while the screen releases the batch.
 * Each frame clears the screen and runs the hud. hide tells the host the music is off and releases
 * everything, so show must run again before the next render.
 */
package com.ixvonia.level;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.ScreenAdapter;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.viewport.StretchViewport;
import com.ixvonia.callback.SettingsListener;

/**
 * Shown once four levels are completed. Its overlay, the hud, draws the finish panel with three
 * buttons: level select, replay the level, and the main menu.
 */
public class FinishScreen implements Screen {
    SettingsListener game;
    /**
     * Built in show, so render, hide and dispose need show to have run first.
     */
    Screen hud;
    private SpriteBatch batch;

    public FinishScreen(SettingsListener game) {
        this.game = game;
    }

    /**
     * A null host is skipped, so the screen also runs without one.
     */
    private void notifyHost(boolean enabled) {
        if (game != null) {
            game.setMusicEnabled(enabled);
        }
    }

    @Override
    public void show() {
        notifyHost(true);
        batch = new SpriteBatch();
        // The stage draws with this screen's batch, so disposing the hud twice leaves it intact.
        final Stage stage = new Stage(new StretchViewport(Gdx.graphics.getWidth(), Gdx.graphics.getHeight()), batch);
        final Texture backgroundTexture = new Texture("logo/hinhnen.png");
        final Texture finishTexture = new Texture("dieukhien/finish.png");
        final Texture levelTexture = new Texture("dieukhien/butlevel.png");
        final Texture replayTexture = new Texture("dieukhien/replay.png");
        final Texture menuTexture = new Texture("dieukhien/nutback.png");

        Image background = new Image(backgroundTexture);
        background.setSize(stage.getWidth(), stage.getHeight());
        stage.addActor(background);
        Image finish = new Image(finishTexture);
        // The panel keeps a 2:3 shape and fills the height; on an 800x480 screen it is 320 wide
        // and starts at x 240, centred.
        finish.setSize(stage.getHeight() / 1.5f, stage.getHeight());
        finish.setPosition(stage.getWidth() / 2 - finish.getWidth() / 2, 0);
        stage.addActor(finish);

        // Each button is a square a sixth of the height. At 480 high that is 80, placed at x 260,
        // 360 and 460 with y 96, which leaves a gap of 20, a quarter of a button, between them.
        float size = stage.getHeight() / 6;
        Image level = new Image(levelTexture);
        level.setBounds(stage.getWidth() / 2 - size * 1.75f, stage.getHeight() / 5, size, size);
        level.addListener(new ExitButtonListener(this));
        stage.addActor(level);
        Image replay = new Image(replayTexture);
        replay.setBounds(stage.getWidth() / 2 - size / 2, stage.getHeight() / 5, size, size);
        replay.addListener(new MenuButtonListener(this));
        stage.addActor(replay);
        Image menu = new Image(menuTexture);
        menu.setBounds(stage.getWidth() / 2 + size * 0.75f, stage.getHeight() / 5, size, size);
        menu.addListener(new RestartButtonListener(this));
        stage.addActor(menu);

        // Without this the buttons would get no touches.
        Gdx.input.setInputProcessor(stage);
        hud = new ScreenAdapter() {
            @Override
            public void render(float delta) {
                stage.act(delta);
                stage.draw();
            }

            @Override
            public void dispose() {
                stage.dispose();
                backgroundTexture.dispose();
                finishTexture.dispose();
                levelTexture.dispose();
                replayTexture.dispose();
                menuTexture.dispose();
            }
        };
    }

    @Override
    public void render(float delta) {
        // Clears to dark grey before the hud draws; the background image then covers the whole
        // stage.
        Gdx.gl.glClearColor(0.1f, 0.1f, 0.1f, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        hud.render(delta);
    }

    @Override
    public void resize(int width, int height) {
    }

    @Override
    public void pause() {
    }

    @Override
    public void resume() {
    }

    @Override
    public void hide() {
        notifyHost(false);
        dispose();
    }

    /**
     * The hud goes first and the batch last. A stage given a batch in its constructor does not
     * dispose that batch, so it needs its own call.
     */
    @Override
    public void dispose() {
        hud.dispose();
        batch.dispose();
    }
}
