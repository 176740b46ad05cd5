/*
 * Runs the main menu. show() loads every texture, builds uiStage for the background, exit, play
 * and sound buttons and gameStage for the character, and feeds input to uiStage first. Each
 * render() frame draws both stages, fronts the sound button matching MainGame.soundEnabled and
 * starts or stops the menu track, with MainGame.musicPending letting the track start once per
 * enable. The listeners change screens or flip MainGame.soundEnabled for render() to read; hide()
 * stops music and disposes everything, and show() rebuilds it all.
 */
package com.ixvonia.level;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.MoveToAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.viewport.StretchViewport;
import com.ixvonia.MainActivity.MusicManager;
import com.ixvonia.MainActivity.MusicTrack;
import com.ixvonia.callback.SettingsListener;
import com.ixvonia.core.MainGame;
import com.ixvonia.sprite.SplashScreen;

/** Menu screen with play, exit and sound toggle buttons and an animated character. */
public class MenuScreen implements Screen  {
    Image backgroundImage,characterImage,playButton,exitButton,soundOnButton,soundOffButton;
    Texture backgroundTexture,characterTexture,playTexture,exitTexture,soundOnTexture,soundOffTexture;
    private Stage uiStage,gameStage;
    private OrthographicCamera camera;
    private MusicManager audio;
    float characterScale = 3;
    /**
     * idleTimer and cycleTimer both add each frame's deltaTime in render() and are reset together
     * when the character respawns.
     */
    float elapsed = 0,idleTimer =0,cycleTimer=0;
    Boolean repeatFlag = false;
    SettingsListener host;

    public MenuScreen(SettingsListener host) {
        this.host = host;
    }
    private void setSoundEnabled(boolean soundEnabled) {
        if (this.host != null) {
            this.host.setMusicEnabled(soundEnabled);
        }
    }
    /**
     * Sizes from uiStage, so show() must have created both stages first. Each call loads a new
     * Texture into characterTexture; render() releases the previous one before it respawns, and
     * dispose() the latest.
     */
    public void spawnCharacter(){
        characterTexture = new Texture("nhanvat/nhanvat.png");
        characterImage = new Image(characterTexture);
        // A square a third of the stage height: on a 1280x720 screen it is 240 px, and the move
        // below slides it from the left edge to x = (1280 - 240) / 2 = 520 in 0.2 s.
        characterImage.setSize(uiStage.getHeight()/3,uiStage.getHeight()/3);
        gameStage.addActor(characterImage);
        characterImage.setX(0);
        characterImage.setY(0);
        MoveToAction moveToAction = new MoveToAction();
        moveToAction.setX((uiStage.getWidth()-characterImage.getWidth())/2);
        moveToAction.setY(0);
        moveToAction.setDuration(.2f);
        characterImage.addAction(moveToAction);
        characterImage.addListener(new CharacterClickListener(this));
    }
    public void bounceCharacter(){
        characterTexture = new Texture("nhanvat/nhanvat.png");
        characterImage = new Image(characterTexture);
        characterImage.setSize(120,120);
        gameStage.addActor(characterImage);
        characterImage.setX((uiStage.getWidth()-characterImage.getWidth())/2);
        characterImage.setY(0);
        MoveToAction moveToAction = new MoveToAction();
        for(int i=1;i<8;i++) {
            moveToAction.setX((uiStage.getWidth() - characterImage.getWidth()) / 2);
            moveToAction.setY(i);
            moveToAction.setDuration(.2f);
            characterImage.addAction(moveToAction);
        }
    }

    @Override
    public void dispose() {
        // Frees the textures from show() and the latest character texture, then the music and both
        // stages; show() loads all of them again.
        backgroundTexture.dispose();
        characterTexture.dispose();
        playTexture.dispose();
        exitTexture.dispose();
        soundOffTexture.dispose();
        soundOnTexture.dispose();
        audio.dispose();
        gameStage.dispose();
        uiStage.dispose();
        System.gc();
    }

    @Override
    public void hide() {
        System.gc();
        // Marks the track as needing a start, so render() plays it again the next time this menu
        // is shown with sound on.
        MainGame.musicPending = true;
        audio.stop();
        dispose();
    }

    @Override
    public void pause() {
    }

    @Override
    public void render(float deltaTime) {
        // clear the color buffer with a dark grey color
        Gdx.gl.glClearColor(0.1f, 0.1f, 0.1f, 1);
        // uiStage is drawn here and again once the sound button is placed, so each frame ends
        // showing the button that matches the flag.
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        uiStage.act();
        uiStage.draw();
        // The flag is flipped by MuteClickListener and SoundOnClickListener; soundOffButton first
        // joins the stage here, on the first frame with sound off.
        if(MainGame.soundEnabled) {
            uiStage.addActor(soundOnButton);
            // Once both buttons are on the stage, addActor leaves the order alone, so the one
            // matching the flag is brought to the front.
            soundOnButton.toFront();
            uiStage.act();
            uiStage.draw();
            // Without this guard play() would run every frame; the off branch sets it back to true
            // so turning sound on again restarts the track.
            if (MainGame.musicPending) {
                audio.play(MusicTrack.nhacchomenuquabai);
                audio.setVolume(0.9f);
                MainGame.musicPending = false;
            }
        }
        else {
            uiStage.addActor(soundOffButton);
            soundOffButton.toFront();
            uiStage.act();
            uiStage.draw();
            audio.stop();
            MainGame.musicPending = true;
        }
        // The body clears repeatFlag before the test, so gameStage acts and draws once per frame.
        do {
            gameStage.act();
            gameStage.draw();
            repeatFlag = false;
        }while(repeatFlag);
        idleTimer += deltaTime;
        cycleTimer += deltaTime;
        // Past 5 s the character is cleared every frame; at 8.1 s it respawns and both timers
        // reset, so it stays hidden about 3.1 s, some 186 frames at 60 fps.
        if(idleTimer > 5f) {
            gameStage.clear();
            if (cycleTimer >= 8.1f) {
                idleTimer = 0;
                cycleTimer =0;
                // The field still holds the previous texture, which spawnCharacter() overwrites,
                // so it is released first.
                characterTexture.dispose();
                spawnCharacter();
            }
        }
        // setCatchBackKey(true) in show() keeps the system from handling Back, so it is polled
        // here every frame.
        if (Gdx.input.isKeyPressed(com.badlogic.gdx.Input.Keys.BACK)){
            host.setSoundEnabled(true);
            ((Game)Gdx.app.getApplicationListener()).setScreen(new SplashScreen(host));
        }
    }

    @Override
    public void resize(int width, int height) {
    }

    @Override
    public void resume() {
    }

    @Override
    public void show() {
        // called when this screen is set as the screen with game.setScreen();
        Gdx.input.setCatchBackKey(true);
        audio = new MusicManager(host);
        uiStage = new Stage();
        gameStage = new Stage();
        // uiStage gets input first; touches its buttons leave reach gameStage, where the
        // character listens.
        Gdx.input.setInputProcessor(new InputMultiplexer(uiStage, gameStage));
        camera = new OrthographicCamera();
        uiStage.setViewport(new StretchViewport(Gdx.graphics.getWidth(),Gdx.graphics.getHeight(),camera));
        // The viewport takes the screen's pixel size, so the layout below is in screen pixels.
        uiStage.getViewport().update(Gdx.graphics.getWidth(),Gdx.graphics.getHeight(),true);
        backgroundTexture = new Texture("logo/hinhnen.png");
        backgroundImage = new Image(backgroundTexture);
        backgroundImage.setSize(uiStage.getWidth(),uiStage.getHeight());
        uiStage.addActor(backgroundImage);
        exitTexture = new Texture("logo/exit.png");
        exitButton = new Image(exitTexture);
        exitButton.setSize(uiStage.getHeight()/6,uiStage.getHeight()/6);
        exitButton.addListener(new ExitClickListener(this));

        uiStage.addActor(exitButton);
        // A MoveToAction left at its default zero duration finishes on the first act(), pinning
        // the button to the bottom-left corner.
        MoveToAction exitButtonMove = new MoveToAction();
        exitButtonMove.setX(0);
        exitButtonMove.setY(0);
        exitButton.addAction(exitButtonMove);
        spawnCharacter();
        playTexture = new Texture("logo/play.png");
        playButton = new Image(playTexture);
        playButton.setX(0);
        // This y uses the texture's own height, since setSize comes next; the move below
        // recomputes it with the final size, so on a 1280x720 screen the 288 px button slides from
        // the left to x = 496, y = 360 - 144 = 216 in 0.35 s.
        playButton.setY(uiStage.getHeight()/2-playButton.getHeight()/2);
        playButton.setSize(uiStage.getHeight()/2.5f,uiStage.getHeight()/2.5f);
        uiStage.addActor(playButton);
        MoveToAction playButtonMove = new MoveToAction();
        playButtonMove.setX((uiStage.getWidth()-playButton.getWidth())/2);
        playButtonMove.setY(uiStage.getHeight()/2-playButton.getHeight()/2);
        playButtonMove.setDuration(0.35f);
        playButton.addAction(playButtonMove);
        playButton.addListener(new PlayClickListener(this));
        soundOnTexture = new Texture("logo/soundon.png");
        soundOnButton = new Image(soundOnTexture);
        soundOnButton.setSize(uiStage.getHeight()/6,uiStage.getHeight()/6);
        soundOnButton.setX(uiStage.getWidth()-soundOnButton.getWidth());
        soundOnButton.setY(0);
        soundOnButton.addListener(new MuteClickListener(this));

        // Only the sound-on button is added here; render() adds and fronts whichever button
        // matches the flag on each frame.
        uiStage.addActor(soundOnButton);
        soundOffTexture = new Texture("logo/soundoff.png");
        soundOffButton = new Image(soundOffTexture);
        soundOffButton.setSize(uiStage.getHeight()/6,uiStage.getHeight()/6);
        soundOffButton.setX(uiStage.getWidth()-soundOffButton.getWidth());
        soundOffButton.setY(0);
        // Both sound buttons sit in the same bottom-right spot, so only the front one is seen;
        // this one's listener turns sound back on.
        soundOffButton.addListener(new SoundOnClickListener(this));

    }
}
