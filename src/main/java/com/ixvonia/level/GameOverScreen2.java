/*
 * Builds and runs the screen shown after a failed run. show() resets LevelScreen's shared timers,
 * loads a skin and textures into a fresh Stage, and lays out a translucent window with a red
 * label, a score line, two image buttons and two text buttons, each wired to a listener that posts
 * a screen switch. render() draws the stage, starts the menu track once per raised
 * MainGame.musicPending flag, and goes to level selection on the back key. hide() stops the music
 * and disposes everything, so each showing needs a new instance.
 */
package com.ixvonia.level;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.ixvonia.MainActivity.MusicManager;
import com.ixvonia.MainActivity.MusicTrack;
import com.ixvonia.callback.SettingsListener;
import com.ixvonia.core.MainGame;

public class GameOverScreen2 implements Screen {

    private Skin skin;
    private Stage stage;
    /**
     * Created at the end of show(), so render() and hide() depend on show() having run first.
     */
    MusicManager soundPlayer;
    Texture backgroundTexture;

    Texture rightButtonTexture;
    Texture levelButtonTexture;
    private Texture panelTexture;
    Image background;
    private Image panelImage;
    /**
     * Supplied by the constructor and passed unchanged to every screen opened from here.
     */
    SettingsListener callback;

    /**
     * Skips the call when the constructor was given null, so these music toggles do nothing
     * instead of failing.
     */
    private void notifyCallback(boolean musicState) {
        if (callback != null) {
            callback.setMusicEnabled(musicState);
        }
    }

    @Override
    public void show() {

        // Turns music on through the listener on entry; hide() turns it off again.
        notifyCallback(true);

        // These static timers belong to LevelScreen and outlive any screen instance, so they are
        // zeroed here so that whatever reads them next starts from 0.
        LevelScreen.fallTimer = 0;
        LevelScreen.idleTimer = 0;
        LevelScreen.gravityTimer = 0;
        LevelScreen.completeTimer = 0;

        // Catching the back key stops Android from closing the app, so render() can poll the key
        // and return to level selection instead.
        Gdx.input.setCatchBackKey(true);
        skin = new Skin(Gdx.files.internal("data/skin/uiskin.json"));
        stage = new Stage();
        // The stage has to receive input for the image and button listeners below to fire.
        Gdx.input.setInputProcessor(stage);

        //Background Start

        backgroundTexture = new Texture("logo/hinhnen.png");
        background = new Image(backgroundTexture);
        background.setSize(stage.getWidth(), stage.getHeight());
        stage.addActor(background);

        panelTexture = new Texture("dieukhien/nentrong.png");
        panelImage = new Image(panelTexture);
        // Width is half the stage height and height is the full stage height, so on a 1920x1080
        // stage the panel is 540x1080, centred horizontally at x = 960 - 270 = 690.
        panelImage.setSize(stage.getHeight()/2, stage.getHeight());
        panelImage.setOrigin(0,0);
        panelImage.setPosition(stage.getWidth() / 2 - panelImage.getWidth() / 2, 0);
        stage.addActor(panelImage);

        //Background End

        final Window window = new Window("", skin, "windown");

        rightButtonTexture = new Texture("dieukhien/phai.png");
        Image rightImage = new Image(rightButtonTexture);
        // Sized from the window's height as it stands before setHeight below, not from the 95%
        // height the window ends up with.
        rightImage.setSize(window.getHeight()/6, window.getHeight()/6);
        rightImage.setOrigin(0,0);
        rightImage.setPosition(0, 0);
        rightImage.addListener(new PlayClickListener3(this));

        levelButtonTexture = new Texture("dieukhien/butlevel.png");
        Image levelImage = new Image(levelButtonTexture);
        levelImage.setSize(window.getHeight()/6, window.getHeight()/6);
        levelImage.setOrigin(0,0);
        levelImage.setPosition(0, 0);
        levelImage.addListener(new LevelMenuImageListener(this));

        // Color components are 0..1, so the channels, given out of 255, are scaled down.
        window.setColor(182 / 255f, 129 / 255f, 179 / 255f, 0.5f);
        // 95% of the stage each way, then centred, which leaves a 2.5% margin on every side: on
        // 1920x1080 the window is 1824x1026 at (48, 27).
        window.setHeight(stage.getHeight() * 0.95f);
        window.setWidth(stage.getWidth() * 0.95f);

        window.setPosition(
                stage.getWidth() / 2 - window.getWidth() / 2, stage.getHeight() / 2 - window.getHeight() / 2);

        final TextButton playAnotherButton = new TextButton("Play Again", skin, "toggle");
        playAnotherButton.getLabel().setFontScale(0.7f);
        playAnotherButton.addListener(new PlayAgainListener(this));

        final TextButton levelMenuButton = new TextButton("Level Menu", skin, "toggle");
        levelMenuButton.getLabel().setFontScale(0.7f);
        levelMenuButton.addListener(new LevelMenuButtonListener(this));

        Label gameOverLabel = new Label("Car Failed", skin, "level");
        gameOverLabel.setColor(1f, 0f, 0f, 1f);
        window.padTop(10);
        // Each row pairs a centred widget with an empty second cell, and that cell's bottom
        // spacing separates the row from the next one.
        window.add(gameOverLabel).center();

        // MainGame.mode is read once here and is not refreshed while the screen stays up.
        final Label mainScoreLabel = new Label("Scores:" + MainGame.mode, skin, "level");
        mainScoreLabel.setFontScale(0.7f);
        window.add().spaceBottom(13);
        window.row();
        window.add(mainScoreLabel).center();
        window.add().spaceBottom(10);
        window.row();

        window.add(rightImage).center();
        window.add().spaceBottom(10);
        window.row();

        window.add(levelImage).center();
        window.add().spaceBottom(10);
        window.row();

        window.add(playAnotherButton).center();
        window.add().spaceBottom(10);
        window.row();

        window.add(levelMenuButton).center();
        stage.addActor(window);

        // render() uses this every frame, so show() must finish before the first render.
        soundPlayer = new MusicManager(callback);
    }


    public GameOverScreen2(SettingsListener callback) {
        this.callback = callback;
    }

    @Override
    public void render(float delta) {

        Gdx.gl.glClearColor(0.1f, 0.1f, 0.1f, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

        stage.act();
        stage.draw();

        // start the menu music once while it is pending
        if (MainGame.soundEnabled == true) {
            // The body clears musicPending, so this loop runs at most once per raised flag: the
            // track starts on the first frame with sound on and does not start again until the
            // flag is set.
            while (MainGame.musicPending) {
                soundPlayer.play(MusicTrack.nhacchomenuquabai);
                soundPlayer.setVolume(0.9f);
                MainGame.musicPending = false;
            }
        } else {
            // With sound off, the track is stopped and the flag is raised again, so the music
            // restarts on the first frame after sound is turned back on.
            soundPlayer.stop();
            MainGame.musicPending = true;
        }

        // isKeyPressed polls the current key state, so this fires on the first frame the key is
        // down.
        if(Gdx.input.isKeyPressed(Input.Keys.BACK)){
            // setScreen then calls hide() on this screen, which stops the player again and
            // disposes the whole screen.
            soundPlayer.stop();
            soundPlayer.dispose();
            callback.setSoundEnabled(true);
            ((Game) Gdx.app.getApplicationListener()).setScreen(new LevelSelectScreen(callback));
        }
    }

    @Override
    public void resize(int width, int height) {
    }

    @Override
    public void hide() {
        // Raises the shared flag again so that a later render with sound on starts music.
        MainGame.musicPending = true;
        soundPlayer.stop();
        notifyCallback(false);
        // Disposing here means this instance cannot be shown again, so every route out builds a
        // new screen.
        dispose();
    }

    @Override
    public void pause() {
    }

    @Override
    public void dispose() {
        skin.dispose();
        backgroundTexture.dispose();
        rightButtonTexture.dispose();
        levelButtonTexture.dispose();
        panelTexture.dispose();
        soundPlayer.dispose();
        stage.dispose();
        // This only requests a collection, and the JVM may ignore it.
        System.gc();
    }

    @Override
    public void resume() {
    }
}
