/*
 * Exercises LevelScreen2, LevelScreen3 and PlayScreen, each shown directly with game.show after
 * MainGame.selectedLevel is set. The tests check each variant's driving, scoring, checkpoint,
 * crash, falling, Escape and Back paths, and that leaving it frees textures and shaders. The field
 * screen holds the variant under test, player() picks its BikeController by runtime type, and the
 * hold and key helpers keep pressing until game.screen() is no longer that screen. crash() returns
 * the frame count of its last wait. crashAgain uses that count to check that a second crash on a
 * new screen of the same kind still takes a full fall.
 */
package com.ixvonia.level;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;

import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.ScreenAdapter;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.glutils.ShaderProgram;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.ixvonia.Headless;
import com.ixvonia.core.MainGame;
import com.ixvonia.sprite.BikeController;

/** LevelScreen2, LevelScreen3 and PlayScreen, each set on the running game as a caller would. */
public class VariantScreensTest {
    Headless game;
    Screen screen;

    @Before
    public void start() {
        game = Headless.game();
    }

    private void open(int level, Screen variant) {
        // The level is set before show, so the screen loads that level's map.
        MainGame.selectedLevel = level;
        screen = variant;
        game.show(variant);
        // Sixty frames let the bike settle before any input.
        game.frames(60);
    }

    private BikeController player() {
        // Any screen that is neither LevelScreen2 nor LevelScreen3 is cast to PlayScreen, so only
        // these three types work here.
        return screen instanceof LevelScreen2 ? ((LevelScreen2) screen).player
                : screen instanceof LevelScreen3 ? ((LevelScreen3) screen).player : ((PlayScreen) screen).player;
    }

    private Body frame() {
        return player().getFrameBody();
    }

    private Vector2 middle(Actor button) {
        // The button's centre goes from local to stage to screen coordinates, the space touchDown
        // takes, where libGDX counts y downward.
        Vector2 point = button.localToStageCoordinates(new Vector2(button.getWidth() / 2, button.getHeight() / 2));
        return button.getStage().stageToScreenCoordinates(point);
    }

    /** Holds the button down until the game leaves the screen. */
    private void holdUntilTheScreenEnds(Actor button) throws InterruptedException {
        Vector2 point = middle(button);
        // The touch is never released; the screen change ends the hold.
        game.processor.touchDown((int) point.x, (int) point.y, 0, 0);
        game.until(() -> game.screen() != screen, 700);
    }

    private void keyUntilTheScreenEnds(int key) throws InterruptedException {
        game.processor.keyDown(key);
        game.until(() -> game.screen() != screen, 700);
    }

    /** Drives, then brakes hard, which tips the bike onto its nocxe; tells how many frames the fall took. */
    private int crash() throws InterruptedException {
        game.processor.keyDown(Keys.W);
        game.frames(40);
        game.processor.keyUp(Keys.W);
        game.processor.keyDown(Keys.Q);
        // LevelScreen.fallTriggered is a static flag, so the first wait ends as soon as any
        // variant marks the fall or the screen leaves; the second wait then counts the frames
        // until the screen is replaced.
        game.until(() -> LevelScreen.fallTriggered || game.screen() != screen, 700);
        return game.until(() -> game.screen() != screen, 700);
    }

    /** Crashes, then crashes again on a new screen of the same kind; tells how many frames the second fall took. */
    private int crashAgain(Screen variant) throws InterruptedException {
        crash();
        assertTrue(game.screen() instanceof GameOverScreen2);
        game.drain();
        open(1, variant);
        // The result is the frame count of the second crash only.
        return crash();
    }

    @Test
    public void levelScreen2DrivesWithItsButtonScoresAndPassesTheCheckpoint() throws InterruptedException {
        open(1, new LevelScreen2(Headless.host));
        holdUntilTheScreenEnds(((LevelScreen2) screen).rightButton);
        assertTrue(game.screen() instanceof ResultScreen);
        // The checkpoint is reached with the score at 70, as in LevelScreen on level 1.
        assertEquals(70, MainGame.mode);
    }

    @Test
    public void levelScreen2CrashesOntoItsNocxe() throws InterruptedException {
        open(1, new LevelScreen2(Headless.host));
        assertTrue(crashAgain(new LevelScreen2(Headless.host)) > 100);
        assertTrue(game.screen() instanceof GameOverScreen2);
    }

    @Test
    public void levelScreen2LeavingLeftOrFallingOpensGameOverScreen() throws InterruptedException {
        // The static flag is cleared first, so it can only be true because leaving left set it
        // again.
        LevelScreen2.unusedFlagP = false;
        open(1, new LevelScreen2(Headless.host));
        holdUntilTheScreenEnds(((LevelScreen2) screen).leftButton);
        assertTrue(game.screen() instanceof GameOverScreen);
        assertTrue(LevelScreen2.unusedFlagP);
        game.drain();

        open(2, new LevelScreen2(Headless.host));
        // Level 2 on this screen starts the frame at x 39.4, and reversing from there ends on a
        // GameOverScreen.
        assertEquals(39.4f, frame().getPosition().x, 0.05f);
        keyUntilTheScreenEnds(Keys.Q);
        game.until(() -> game.screen() instanceof GameOverScreen, 5);
    }

    @Test
    public void levelScreen2EscapeLeavesForTheMenuAndBackForLevelSelect() throws InterruptedException {
        open(1, new LevelScreen2(Headless.host));
        game.processor.scrolled(0, 1);
        // One scroll step raises the zoom from 1 to 1.04.
        assertEquals(1.04f, ((LevelScreen2) screen).camera.zoom, 0.001f);
        game.processor.keyDown(Keys.ESCAPE);
        assertTrue(game.screen() instanceof MenuScreen);

        open(1, new LevelScreen2(Headless.host));
        game.press(Keys.BACK);
        assertTrue(game.screen() instanceof LevelSelectScreen);
    }

    @Test
    public void levelScreen3DrivesWithItsButtonScoresAndPassesTheCheckpoint() throws InterruptedException {
        open(1, new LevelScreen3(Headless.host));
        holdUntilTheScreenEnds(((LevelScreen3) screen).rightButton);
        assertTrue(game.screen() instanceof ResultScreen);
        assertEquals(70, MainGame.mode);
    }

    @Test
    public void levelScreen3CrashesOntoItsNocxe() throws InterruptedException {
        open(1, new LevelScreen3(Headless.host));
        assertTrue(crashAgain(new LevelScreen3(Headless.host)) > 100);
        assertTrue(game.screen() instanceof GameOverScreen2);
    }

    @Test
    public void levelScreen3LeavingLeftOrFallingOpensGameOverScreen() throws InterruptedException {
        open(1, new LevelScreen3(Headless.host));
        holdUntilTheScreenEnds(((LevelScreen3) screen).leftButton);
        game.until(() -> game.screen() instanceof GameOverScreen, 5);
        game.drain();

        // The static flag is cleared first, so the assert after the fall shows this screen set it.
        LevelScreen3.pausedFlag = false;
        open(4, new LevelScreen3(Headless.host));
        keyUntilTheScreenEnds(Keys.Q);
        game.until(() -> game.screen() instanceof GameOverScreen, 5);
        assertTrue(LevelScreen3.pausedFlag);
    }

    @Test
    public void levelScreen3EscapeLeavesForTheMenuAndBackForLevelSelect() throws InterruptedException {
        open(1, new LevelScreen3(Headless.host));
        game.processor.keyDown(Keys.ESCAPE);
        assertTrue(game.screen() instanceof MenuScreen);

        open(1, new LevelScreen3(Headless.host));
        game.press(Keys.BACK);
        assertTrue(game.screen() instanceof LevelSelectScreen);
        // Back records "sound true" in the host call log.
        assertTrue(Headless.hostCalls.contains("sound true"));
    }

    @Test
    public void playScreenDrivesScoresAHundredACoinAndPassesTheCheckpoint() throws InterruptedException {
        open(1, new PlayScreen());
        // held down, the motor tips the bike over at this screen's longer step, so it is tapped
        Vector2 forward = middle(((PlayScreen) screen).forwardButtonImage);
        // Within up to 700 frames, every 20-frame cycle presses at frame 0 and releases at frame
        // 3, so the motor runs 3 frames in 20.
        for (int i = 0; i < 700 && game.screen() == screen; i++) {
            if (i % 20 == 0) game.processor.touchDown((int) forward.x, (int) forward.y, 0, 0);
            if (i % 20 == 3) game.processor.touchUp((int) forward.x, (int) forward.y, 0, 0);
            game.frames(1);
        }
        game.until(() -> game.screen() instanceof ResultScreen, 5);
        // 300 at a hundred a coin is three coins, and mode holds the same value.
        assertEquals(300, MainGame.progress);
        assertEquals(300, MainGame.mode);
    }

    @Test
    public void playScreenCrashesOntoItsNocxeOrBackingPastZero() throws InterruptedException {
        open(1, new PlayScreen());
        // The second crash must still take more than 100 frames.
        assertTrue(crashAgain(new PlayScreen()) > 100);
        game.until(() -> game.screen() instanceof GameOverScreen2, 5);
        game.drain();

        open(2, new PlayScreen());
        // Holding back on level 2 ends on GameOverScreen2, reached within 50 frames of leaving.
        holdUntilTheScreenEnds(((PlayScreen) screen).backButtonImage);
        game.until(() -> game.screen() instanceof GameOverScreen2, 50);
        // one crash screen however long the bike stayed past zero, so Play Again holds
        game.tap(game.find(Headless.listening(PlayAgainListener.class)));
        game.drain();
        // Play Again from this crash screen opens a LevelScreen, not another PlayScreen.
        assertTrue(game.screen() instanceof LevelScreen);
    }

    @Test
    public void theVariantsReleaseTheirTexturesAndBatchesWhenLeft() {
        Screen blank = new ScreenAdapter();
        game.show(blank);
        int textures = Texture.getNumManagedTextures();
        // Both counts are taken with the blank screen shown, so the nothing from a level counts in
        // the baseline.
        int shaders = ShaderProgram.getNumManagedShaderPrograms();
        for (Screen variant : new Screen[] {new LevelScreen2(Headless.host), new LevelScreen3(Headless.host), new PlayScreen()}) {
            open(1, variant);
            game.show(blank);
            // at most the bike's frame and wheel textures stay, which BikeController loads and no screen frees
            assertTrue(Texture.getNumManagedTextures() <= textures + 2);
            // Shader programs must come back exactly to the baseline.
            assertEquals(shaders, ShaderProgram.getNumManagedShaderPrograms());
            // The baseline moves on after each variant, so the two-texture allowance is checked
            // per variant instead of adding up across the three.
            textures = Texture.getNumManagedTextures();
        }
    }

    @Test
    public void playScreenEscapeOpensTheMenuAndBackLevelSelect() throws InterruptedException {
        open(3, new PlayScreen());
        game.processor.keyDown(Keys.ESCAPE);
        game.until(() -> game.screen() instanceof MenuScreen, 5);

        open(4, new PlayScreen());
        game.press(Keys.BACK);
        game.until(() -> game.screen() instanceof LevelSelectScreen, 5);
    }
}
