/*
 * Plays levels end to end in the headless game, entering through level select and steering with
 * simulated touches and keys on game.processor. play() unlocks up to the chosen level, taps its
 * button on the first carousel page, waits for the LevelScreen, then gives the bike 60 frames to
 * settle. driveUntilTheLevelEnds holds a key until the current screen is replaced. The tests then
 * check which screen followed and what score and unlock state MainGame holds. The field level
 * names the screen under test, so a test reassigns it whenever a replay opens a new LevelScreen.
 */
package com.ixvonia.level;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;

import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.backends.headless.mock.audio.MockSound;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.ixvonia.Headless;
import com.ixvonia.MainActivity.SoundEffects;
import com.ixvonia.core.MainGame;

/** A level played from level select to each of its end screens. */
public class LevelPlayTest {
    Headless game;
    LevelScreen level;

    @Before
    public void start() {
        game = Headless.game();
    }

    /** Opens level select and taps the level, as a player would. */
    private LevelScreen play(int number) throws InterruptedException {
        // Setting the unlock count to the level number makes that level's button the highest one
        // that starts a level.
        MainGame.unlockedLevels = number;
        LevelSelectScreen select = new LevelSelectScreen(Headless.host);
        game.show(select);
        game.frames(2);
        // Buttons on the first page are indexed from zero, so level n is child n - 1.
        game.tap(((Group) select.carousel.getContentGroup().getChild(0)).getChild(number - 1));
        game.until(() -> game.screen() instanceof LevelScreen, 5);
        level = (LevelScreen) game.screen();
        // Sixty frames let the bike drop onto the terrain; the first test expects y near 2.22 and
        // speed near zero after them.
        game.frames(60);
        return level;
    }

    private Body frame() {
        return level.player.getFrameBody();
    }

    /** Drives with the key until the game leaves this level screen. */
    private void driveUntilTheLevelEnds(int key) throws InterruptedException {
        game.processor.keyDown(key);
        game.until(() -> game.screen() != level, 700);
    }

    /** Holds the key or the button for 20 frames from rest and tells how far the bike went. */
    private float drive(Runnable press, Runnable release) throws InterruptedException {
        // Each measurement calls play() again, so it starts from a new screen with the bike at
        // rest.
        play(1);
        float x = frame().getPosition().x;
        press.run();
        game.frames(20);
        release.run();
        // A positive result is forward travel along x.
        return frame().getPosition().x - x;
    }

    @Test
    public void theBikeRestsOnTheTerrainAndDrivesWithItsButtonsAndKeys() throws InterruptedException {
        play(1);
        assertEquals(2.22f, frame().getPosition().y, 0.05f);
        assertEquals(0f, frame().getLinearVelocity().len(), 0.05f);

        // A touch near the right edge (x 760) drives forward more than 0.5 and one near the left
        // edge (x 40) drives backward; once the right touch is released, the rear wheel motor is
        // off.
        assertTrue(drive(() -> game.processor.touchDown(760, 430, 0, 0), () -> game.processor.touchUp(760, 430, 0, 0)) > 0.5f);
        assertFalse(level.player.getRearWheelJoint().isMotorEnabled());
        assertTrue(drive(() -> game.processor.touchDown(40, 430, 0, 0), () -> game.processor.touchUp(40, 430, 0, 0)) < -0.5f);
        // W and Q drive forward and backward, like the right and left touch zones.
        assertTrue(drive(() -> game.processor.keyDown(Keys.W), () -> game.processor.keyUp(Keys.W)) > 0.5f);
        assertTrue(drive(() -> game.processor.keyDown(Keys.Q), () -> game.processor.keyUp(Keys.Q)) < -0.5f);

        // the up buttons lift a moving bike
        for (Actor up : new Actor[] {level.upLeftButton, level.upRightButton}) {
            game.processor.keyDown(Keys.W);
            game.frames(10);
            game.processor.keyUp(Keys.W);
            // This is the vertical speed before the tap; one frame after it, the speed must be
            // more than 1 higher.
            float climb = frame().getLinearVelocity().y;
            game.tap(up);
            game.frames(1);
            assertTrue(frame().getLinearVelocity().y > climb + 1f);
            // Sixty frames let the bike land before the next button is tried.
            game.frames(60);
        }
    }

    @Test
    public void pickupsAddTenEachWhileTheCameraFollows() throws InterruptedException {
        play(1);
        game.processor.keyDown(Keys.W);
        // By x 11 seven pickups at ten each have been taken, giving 70 in both mode and progress.
        game.until(() -> frame().getPosition().x > 11f, 200);
        assertEquals(70, MainGame.mode);
        assertEquals(70, MainGame.progress);
        // The camera centre trails the frame's x by a 0.5 offset, within 0.2.
        assertEquals(frame().getPosition().x + 0.5f, level.camera.position.x, 0.2f);
        // The score label is the first actor of the score stage.
        Label score = (Label) level.scoreStage.getActors().first();
        assertEquals("Scores:70", score.getText().toString());
    }

    @Test
    public void theWheelZoomsAndEscapeReturnsToTheMenu() throws InterruptedException {
        play(1);
        game.processor.scrolled(0, 2);
        // Each scroll step adds 0.04 to the zoom: 1 + 2 × 0.04 = 1.08.
        assertEquals(1.08f, level.camera.zoom, 0.001f);
        game.processor.keyDown(Keys.ESCAPE);
        assertTrue(game.screen() instanceof MenuScreen);
        // Escape stops the music as well as changing the screen.
        assertNull(game.playing());
    }

    @Test
    public void backReturnsToLevelSelectWithTheScoreReset() throws InterruptedException {
        play(1);
        // The score is set just before Back so the reset to 0 shows.
        MainGame.mode = 30;
        game.press(Keys.BACK);
        assertTrue(game.screen() instanceof LevelSelectScreen);
        assertEquals(0, MainGame.mode);
        assertTrue(Headless.hostCalls.contains("sound true"));
    }

    @Test
    public void leavingPastMinusThreeRestartsTheLevel() throws InterruptedException {
        play(1);
        driveUntilTheLevelEnds(Keys.Q);
        assertTrue(game.screen() instanceof LevelScreen);
        // Driving backward off the start opens a new LevelScreen instance in place of this one.
        assertNotSame(level, game.screen());
    }

    @Test
    public void passingTheCheckpointPlaysTheApplauseAndOpensTheResultScreen() throws InterruptedException {
        // A one-element array lets the anonymous mock increment a count the test can read.
        final int[] applause = {0};
        SoundEffects.applauseSound = new MockSound() {
            @Override
            public long play(float volume) {
                applause[0]++;
                return 0;
            }
        };
        play(1);
        driveUntilTheLevelEnds(Keys.W);
        // The applause plays exactly once, and passing level 1 unlocks level 2.
        assertEquals(1, applause[0]);
        assertTrue(game.screen() instanceof ResultScreen);
        assertEquals(2, MainGame.unlockedLevels);

        game.frames(30);
        // The replay button is found by its listener class; replaying resets the score to 0.
        game.tap(game.find(Headless.listening(ReplayClickListener.class)));
        game.frames(1);
        assertTrue(game.screen() instanceof LevelScreen);
        assertEquals(0, MainGame.mode);

        level = (LevelScreen) game.screen();
        driveUntilTheLevelEnds(Keys.W);
        game.frames(30);
        // The second result screen's level button leads back to level select.
        game.tap(game.find(Headless.listening(LevelClickListener.class)));
        game.frames(1);
        assertTrue(game.screen() instanceof LevelSelectScreen);
    }

    /** Drives, then brakes hard, which tips the bike onto its nocxe. */
    private void crash() throws InterruptedException {
        game.processor.keyDown(Keys.W);
        game.frames(40);
        game.processor.keyUp(Keys.W);
        driveUntilTheLevelEnds(Keys.Q);
    }

    private Actor textButton(String text) {
        // Buttons are matched by their label text.
        return game.find(a -> a instanceof TextButton && ((TextButton) a).getText().toString().equals(text));
    }

    @Test
    public void aCrashOntoTheNocxeOpensGameOverScreen2() throws InterruptedException {
        // Level 4 is where braking from speed tips the bike over, as crash() expects.
        play(4);
        crash();
        assertTrue(game.screen() instanceof GameOverScreen2);
        game.frames(2);

        game.tap(textButton("Play Again"));
        game.frames(1);
        assertTrue(game.screen() instanceof LevelScreen);
        level = (LevelScreen) game.screen();
        game.frames(30);
        crash();
        game.frames(2);
        game.tap(textButton("Level Menu"));
        game.frames(1);
        assertTrue(game.screen() instanceof LevelSelectScreen);
    }

    @Test
    public void fallingBelowMinusTenOpensGameOverScreen() throws InterruptedException {
        play(4);
        // Level 4 starts the frame at x 39.4, and reversing from there ends on a GameOverScreen,
        // which may follow a few frames after the level screen is left.
        assertEquals(39.4f, frame().getPosition().x, 0.05f);
        driveUntilTheLevelEnds(Keys.Q);
        game.until(() -> game.screen() instanceof GameOverScreen, 5);

        game.frames(30);
        game.tap(game.find(Headless.listening(ReplayClickListener2.class)));
        game.frames(1);
        assertTrue(game.screen() instanceof LevelScreen);
        // Replaying from the game-over screen keeps level 4 selected.
        assertEquals(4, MainGame.selectedLevel);

        level = (LevelScreen) game.screen();
        driveUntilTheLevelEnds(Keys.Q);
        game.until(() -> game.screen() instanceof GameOverScreen, 5);
        game.frames(30);
        game.tap(game.find(Headless.listening(PlayClickListener2.class)));
        game.frames(1);
        assertTrue(game.screen() instanceof LevelSelectScreen);
    }

    @Test
    public void fourCompletedLevelsOpenTheFinishScreenAndItsButtonsLeadOn() throws InterruptedException {
        play(1);
        GameProgress.completedLevels = 4;
        // Raising the static completed count while a level runs switches to FinishScreen within
        // one frame.
        game.frames(1);
        assertTrue(game.screen() instanceof FinishScreen);

        game.tap(game.find(Headless.listening(ExitButtonListener.class)));
        game.frames(1);
        assertTrue(game.screen() instanceof LevelSelectScreen);
        // Exiting the finish screen tells the host "music true".
        assertTrue(Headless.hostCalls.contains("music true"));

        game.show(new FinishScreen(Headless.host));
        game.tap(game.find(Headless.listening(RestartButtonListener.class)));
        game.frames(1);
        assertTrue(game.screen() instanceof MenuScreen);

        game.show(new FinishScreen(Headless.host));
        game.tap(game.find(Headless.listening(MenuButtonListener.class)));
        // The posted runnables are run directly before the check, in place of a frame.
        game.app.executeRunnables();
        assertTrue(game.screen() instanceof LevelScreen);
        // The count is static, so it is put back to 0 to keep later tests from opening the finish
        // screen.
        GameProgress.completedLevels = 0;
    }
}
