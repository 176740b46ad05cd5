/*
 * Shows the end-of-level result. show() builds a stage where a background, a failed panel, a score
 * label, four outline stars and two buttons slide down from above the top edge, and layoutStars()
 * adds four filled stars, each on its own stage. render() draws the main stage each frame, reveals
 * one to four filled stars, one per second from the two-second mark, depending on the score
 * against MainGame.progress, and plays a sound as each appears. hide() resets the flags and
 * disposes everything, so each showing needs a fresh show().
 */
package com.ixvonia.level;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.MoveToAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.ixvonia.MainActivity.MusicManager;
import com.ixvonia.MainActivity.MusicTrack;
import com.ixvonia.MainActivity.SoundEffects;
import com.ixvonia.callback.SettingsListener;
import com.ixvonia.core.MainGame;

public class GameOverScreen implements Screen {

    //declaration the components
    Image background;
    /**
     * Created in show(); released in dispose() and in render()'s back-key path.
     */
    MusicManager audio;
    private Skin skin;
    private Stage stage;
    Texture backgroundTexture;
    private Texture failedTexture, starTexture, starOutlineTexture;
    private Image failedImage, star1, star2, star3, star4;
    private Stage star1Stage, star2Stage, star3Stage, star4Stage;
    /**
     * Seconds counted toward the star reveals; it advances only in frames where the score falls in
     * a star band.
     */
    private float elapsed = 0;
    /**
     * Each flag lets its star's sound play once per showing; hide() sets them back to true.
     */
    private boolean star1SoundPending = true;
    private boolean star3SoundPending = true;
    private boolean star2SoundPending = true;
    private boolean star4SoundPending = true;
    Texture replayTexture;
    Texture levelTexture;
    SettingsListener gameCallback;

    public GameOverScreen(SettingsListener gameCallback) {
        this.gameCallback = gameCallback;
    }

    /**
     * Null-tolerant relay of the music setting to the host callback.
     */
    private void notifyHost(boolean enabled) {
        if (gameCallback != null) {
            gameCallback.setMusicEnabled(enabled);
        }
    }

    /**
     * Must run after show() has created the stage and the outline stars: the targets of star1 and
     * star2 read star2's height and star3's width, which still belong to the outline images, all
     * sized stage height / 5.5. On 1280×720 a star is about 131 wide, star1 ends near x 424, star2
     * is centred, star3 sits at x 725, the row is at y 216 and star4 is at y 347.
     */
    public void layoutStars() {
        // Separate stages let render() draw each filled star only once its time comes.
        star1Stage = new Stage();
        star2Stage = new Stage();
        star3Stage = new Stage();
        star4Stage = new Stage();

        // From here the field holds the filled star texture; the outline one moves to
        // starOutlineTexture, and dispose() releases both.
        starOutlineTexture = starTexture;
        starTexture = new Texture(Gdx.files.internal("dieukhien/star.png"));
        // All four filled stars share this texture. Reassigning star1..star4 leaves the outline
        // images on the main stage; only the fields now point to the filled ones.
        star1 = new Image(starTexture);
        star1.setSize(stage.getHeight() / 5.5f, (stage.getHeight() / 5.5f));
        star1.setOrigin(0, 0);
        star1.setPosition(stage.getWidth() / 2 + stage.getWidth() / 15, stage.getHeight());
        star1Stage.addActor(star1);
        MoveToAction star1Action = new MoveToAction();
        star1Action.setX(stage.getWidth() / 2 - stage.getWidth() / 15 - star2.getHeight());
        star1Action.setY(stage.getHeight() * 3 / 10);
        star1Action.setDuration(0.2f);
        // A star stage's actions only start when render() first acts that stage, so each filled
        // star drops in at its own reveal time.
        star1.addAction(star1Action);

        star2 = new Image(starTexture);
        star2.setSize(stage.getHeight() / 5.5f, (stage.getHeight() / 5.5f));
        star2.setOrigin(0, 0);
        star2.setPosition(stage.getWidth() / 2 + stage.getWidth() / 15, stage.getHeight());
        star2Stage.addActor(star2);
        MoveToAction star2Action = new MoveToAction();
        star2Action.setX(stage.getWidth() / 2 - star3.getWidth() / 2);
        star2Action.setY(stage.getHeight() * 3 / 10);
        star2Action.setDuration(0.2f);
        star2.addAction(star2Action);

        star3 = new Image(starTexture);
        star3.setSize(stage.getHeight() / 5.5f, (stage.getHeight() / 5.5f));
        star3.setOrigin(0, 0);
        star3.setPosition(stage.getWidth() / 2 + stage.getWidth() / 15, stage.getHeight());
        star3Stage.addActor(star3);
        MoveToAction star3Action = new MoveToAction();
        star3Action.setX(stage.getWidth() / 2 + stage.getWidth() / 15);
        star3Action.setY(stage.getHeight() * 3 / 10);
        star3Action.setDuration(0.2f);
        star3.addAction(star3Action);

        star4 = new Image(starTexture);
        star4.setSize(stage.getHeight() / 5.5f, (stage.getHeight() / 5.5f));
        star4.setOrigin(0, 0);
        star4.setPosition(stage.getWidth() / 2 + stage.getWidth() / 15, stage.getHeight());
        star4Stage.addActor(star4);
        MoveToAction star4Action = new MoveToAction();
        star4Action.setX(stage.getWidth() / 2 - star4.getWidth() / 2);
        star4Action.setY(stage.getHeight() * 3 / 10 + star4.getWidth());
        star4Action.setDuration(0.3f);
        star4.addAction(star4Action);
    }

    @Override
    public void dispose() {
        skin.dispose();
        backgroundTexture.dispose();
        replayTexture.dispose();
        levelTexture.dispose();
        failedTexture.dispose();
        starTexture.dispose();
        starOutlineTexture.dispose();
        audio.dispose();
        stage.dispose();
        star1Stage.dispose();
        star2Stage.dispose();
        star3Stage.dispose();
        star4Stage.dispose();
        System.gc();
    }

    @Override
    public void hide() {
        star1SoundPending = true;
        star2SoundPending = true;
        star3SoundPending = true;
        star4SoundPending = true;
        MainGame.musicPending = true;
        elapsed = 0;
        audio.stop();
        notifyHost(false);
        dispose();
    }

    @Override
    public void pause() {
    }

    @Override
    public void render(float delta) {
        Gdx.gl.glClearColor(0.1f, 0.1f, 0.1f, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        // Stage.act() without an argument takes the frame time from Gdx.graphics.
        stage.act();
        stage.draw();
        // The score bands, judged against fractions of MainGame.progress, are: above 40 and below
        // 10% gives one star, 10–30% two, 30–50% three, 50% and up four. They do not overlap, so
        // elapsed grows at most once per frame. With progress 1000, a score of 80 gets one star at
        // 2 s, 350 gets three at 2, 3 and 4 s, and 30 gets none, so elapsed never advances.
        if (MainGame.mode < 0.1f * MainGame.progress && MainGame.mode > 40) {
            elapsed += delta;
            if (elapsed > 2) {
                star1Stage.act();
                star1Stage.draw();
                if (MainGame.soundEnabled) {
                    // The body clears its own flag, so the sound plays on the first revealed frame
                    // that has sound enabled.
                    while (star1SoundPending) {
                        SoundEffects.highScoreSound.play();
                        star1SoundPending = false;
                    }
                }
            }

        }
        if (MainGame.mode < 0.3f * MainGame.progress && MainGame.mode >= 0.1f * MainGame.progress) {
            elapsed += delta;
            if (elapsed > 2) {
                star1Stage.act();
                star1Stage.draw();
                if (MainGame.soundEnabled) {
                    while (star1SoundPending) {
                        SoundEffects.highScoreSound.play();
                        star1SoundPending = false;
                    }
                }
            }
            if (elapsed > 3) {
                star2Stage.act();
                star2Stage.draw();
                if (MainGame.soundEnabled) {
                    while (star2SoundPending) {
                        SoundEffects.highScoreSound.play();
                        star2SoundPending = false;
                    }
                }
            }
        }
        if (MainGame.mode < 0.5f * MainGame.progress && MainGame.mode >= 0.3f * MainGame.progress) {
            elapsed += delta;
            if (elapsed > 2) {
                star1Stage.act();
                star1Stage.draw();
                if (MainGame.soundEnabled) {
                    while (star1SoundPending) {
                        SoundEffects.highScoreSound.play();
                        star1SoundPending = false;
                    }
                }
            }
            if (elapsed > 3) {
                star2Stage.act();
                star2Stage.draw();
                if (MainGame.soundEnabled) {
                    while (star2SoundPending) {
                        SoundEffects.highScoreSound.play();
                        star2SoundPending = false;
                    }
                }
            }
            if (elapsed > 4) {
                star3Stage.act();
                star3Stage.draw();
                if (MainGame.soundEnabled) {
                    while (star3SoundPending) {
                        SoundEffects.highScoreSound.play();
                        star3SoundPending = false;
                    }
                }
            }
        }
        if (MainGame.mode >= 0.5f * MainGame.progress) {
            elapsed += delta;
            if (elapsed > 2) {
                star1Stage.act();
                star1Stage.draw();
                if (MainGame.soundEnabled) {
                    while (star1SoundPending) {
                        SoundEffects.highScoreSound.play();
                        star1SoundPending = false;
                    }
                }
            }
            if (elapsed > 3) {
                star2Stage.act();
                star2Stage.draw();
                if (MainGame.soundEnabled) {
                    while (star2SoundPending) {
                        SoundEffects.highScoreSound.play();
                        star2SoundPending = false;
                    }
                }
            }
            if (elapsed > 4) {
                star3Stage.act();
                star3Stage.draw();
                if (MainGame.soundEnabled) {
                    while (star3SoundPending) {
                        SoundEffects.highScoreSound.play();
                        star3SoundPending = false;
                    }
                }
            }
            // The fourth star appears after 5 s, the last threshold.
            if (elapsed > 5) {
                star4Stage.act();
                star4Stage.draw();
                if (MainGame.soundEnabled) {
                    while (star4SoundPending) {
                        SoundEffects.highScoreSound.play();
                        star4SoundPending = false;
                    }
                }
            }
        }
        // Pulling elapsed back to 10 keeps it past every threshold, so revealed stars stay drawn,
        // while its growth stays bounded.
        if (elapsed > 12) {
            elapsed = 10;
        }
        if (MainGame.soundEnabled) {
            // Starts the menu track once; turning sound off stops it and re-arms the flag, so
            // turning sound back on restarts it.
            while (MainGame.musicPending) {
                audio.play(MusicTrack.nhacchomenuquabai);
                audio.setVolume(0.9f);
                MainGame.musicPending = false;
            }
        } else {
            audio.stop();
            MainGame.musicPending = true;
        }
        // Back reaches here because show() catches it. The score is zeroed and sound re-enabled
        // through the callback; Game.setScreen then calls hide() on this screen, which disposes
        // the rest.
        if (Gdx.input.isKeyPressed(Input.Keys.BACK)){
            MainGame.mode = 0;
            audio.stop();
            audio.dispose();
            gameCallback.setSoundEnabled(true);
            ((Game) Gdx.app.getApplicationListener()).setScreen(new LevelSelectScreen(gameCallback));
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
        // Tells the host that music is on and zeroes LevelScreen's static timers before building.
        notifyHost(true);
        LevelScreen.fallTimer = 0f;
        LevelScreen.idleTimer = 0f;
        LevelScreen.gravityTimer = 0f;
        LevelScreen.completeTimer = 0f;
        skin = new Skin(Gdx.files.internal("data/skin/uiskin.json"));
        stage = new Stage();
        Gdx.input.setCatchBackKey(true);
        // The stage receives input, so the button listeners get touches.
        Gdx.input.setInputProcessor(stage);
        backgroundTexture = new Texture(Gdx.files.internal("logo/hinhnen.png"));
        background = new Image(backgroundTexture);
        background.setSize(stage.getWidth(), stage.getHeight());
        stage.addActor(background);
        failedTexture = new Texture(Gdx.files.internal("dieukhien/carfailed.png"));
        failedImage = new Image(failedTexture);
        failedImage.setSize(stage.getHeight() / 2, (stage.getHeight()));
        failedImage.setOrigin(0, 0);
        // Each element starts at y = stage height, just above the top edge, and a MoveToAction
        // slides it into place; the panel drops to y 0 in 0.3 s.
        failedImage.setPosition(stage.getWidth() / 2 - failedImage.getWidth() / 2, stage.getHeight());
        stage.addActor(failedImage);
        MoveToAction actionFailed = new MoveToAction();
        actionFailed.setX(stage.getWidth() / 2 - failedImage.getWidth() / 2);
        actionFailed.setY(0);
        actionFailed.setDuration(0.3f);
        failedImage.addAction(actionFailed);
        // The label shows MainGame.mode as the score.
        Label gameScore = new Label(("Scores:" + MainGame.mode), skin, "level");
        gameScore.setSize(stage.getWidth() / 200, stage.getWidth() / 200);
        // The font scales with stage width: 1500 wide gives scale 1, 750 gives 0.5.
        gameScore.setFontScale(stage.getWidth() / 1500f);
        gameScore.setPosition(stage.getWidth() / 2 - failedImage.getWidth() * 0.45f, stage.getHeight());
        stage.addActor(gameScore);
        MoveToAction actionScores = new MoveToAction();
        actionScores.setX(stage.getWidth() / 2 - failedImage.getWidth() * 0.45f);
        actionScores.setY(stage.getHeight() * 6.8f / 10);
        actionScores.setDuration(0.3f);
        gameScore.addAction(actionScores);
        audio = new MusicManager(gameCallback);
        // Shared by the four outline stars; layoutStars() later moves this reference to
        // starOutlineTexture.
        starTexture = new Texture(Gdx.files.internal("dieukhien/starnone.png"));
        star1 = new Image(starTexture);
        star1.setSize(stage.getHeight() / 5.5f, (stage.getHeight() / 5.5f));
        star1.setOrigin(0, 0);
        star1.setPosition(stage.getWidth() / 2 + stage.getWidth() / 15, stage.getHeight());
        stage.addActor(star1);
        // The outline stars go to the same four slots the filled stars later cover: star1 right of
        // centre, star2 left, star3 centred, star4 centred one star higher.
        MoveToAction star1Action = new MoveToAction();
        star1Action.setX(stage.getWidth() / 2 + stage.getWidth() / 15);
        star1Action.setY(stage.getHeight() * 3 / 10);
        star1Action.setDuration(0.3f);
        star1.addAction(star1Action);
        star2 = new Image(starTexture);
        star2.setSize(stage.getHeight() / 5.5f, (stage.getHeight() / 5.5f));
        star2.setOrigin(0, 0);
        star2.setPosition(stage.getWidth() / 2 + stage.getWidth() / 15, stage.getHeight());
        stage.addActor(star2);
        MoveToAction star2Action = new MoveToAction();
        star2Action.setX(stage.getWidth() / 2 - stage.getWidth() / 15 - star2.getHeight());
        star2Action.setY(stage.getHeight() * 3 / 10);
        star2Action.setDuration(0.3f);
        star2.addAction(star2Action);
        star3 = new Image(starTexture);
        star3.setSize(stage.getHeight() / 5.5f, (stage.getHeight() / 5.5f));
        star3.setOrigin(0, 0);
        star3.setPosition(stage.getWidth() / 2 + stage.getWidth() / 15, stage.getHeight());
        stage.addActor(star3);
        MoveToAction star3Action = new MoveToAction();
        star3Action.setX(stage.getWidth() / 2 - star3.getWidth() / 2);
        star3Action.setY(stage.getHeight() * 3 / 10);
        star3Action.setDuration(0.3f);
        star3.addAction(star3Action);
        star4 = new Image(starTexture);
        star4.setSize(stage.getHeight() / 5.5f, (stage.getHeight() / 5.5f));
        star4.setOrigin(0, 0);
        star4.setPosition(stage.getWidth() / 2 + stage.getWidth() / 15, stage.getHeight());
        stage.addActor(star4);
        MoveToAction star4Action = new MoveToAction();
        star4Action.setX(stage.getWidth() / 2 - star4.getWidth() / 2);
        star4Action.setY(stage.getHeight() * 3 / 10 + star4.getWidth());
        star4Action.setDuration(0.3f);
        star4.addAction(star4Action);
        // Must follow the outline stars, since it reads the sizes of star2 and star3 and replaces
        // starTexture.
        layoutStars();
        replayTexture = new Texture(Gdx.files.internal("dieukhien/replay.png"));
        Image replayImage = new Image(replayTexture);
        replayImage.setSize(stage.getHeight() / 6, (stage.getHeight() / 6));
        replayImage.setOrigin(0, 0);
        replayImage.setPosition(stage.getWidth() / 2 + stage.getWidth() / 17, stage.getHeight());
        replayImage.addListener(new ReplayClickListener2(this));
        stage.addActor(replayImage);
        MoveToAction moveReplay = new MoveToAction();
        moveReplay.setX(stage.getWidth() / 2 + stage.getWidth() / 17);
        // Both buttons end at 23% of the height minus the label and button heights; e.g. at 720
        // high that is 165.6 minus the label height minus 120.
        moveReplay.setY(stage.getHeight() * 2.3f / 10 - gameScore.getHeight() - replayImage.getHeight());
        moveReplay.setDuration(0.3f);
        replayImage.addAction(moveReplay);
        levelTexture = new Texture(Gdx.files.internal("dieukhien/butlevel.png"));
        Image playImage = new Image(levelTexture);
        playImage.setSize(stage.getHeight() / 6, (stage.getHeight() / 6));
        playImage.setOrigin(0, 0);
        // Mirrors the replay button: its right edge sits w/17 left of centre, while replay's left
        // edge sits w/17 right of it.
        playImage.setPosition(stage.getWidth() / 2 - playImage.getWidth() - stage.getWidth() / 17, stage.getHeight());
        playImage.addListener(new PlayClickListener2(this));
        stage.addActor(playImage);
        MoveToAction movePlay = new MoveToAction();
        movePlay.setX(stage.getWidth() / 2 - playImage.getWidth() - stage.getWidth() / 17);
        movePlay.setY(stage.getHeight() * 2.3f / 10 - gameScore.getHeight() - replayImage.getHeight());
        movePlay.setDuration(0.3f);
        playImage.addAction(movePlay);
    }
}
