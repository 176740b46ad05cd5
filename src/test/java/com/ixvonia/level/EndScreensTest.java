/*
 * Checks the rules ResultScreen and GameOverScreen share, plus the unlock, score label and music
 * rules of ResultScreen, all on a headless game. The star count is read through the high-score
 * sound, which is replaced by a mock that counts plays. stars() sets the global score, shows the
 * screen and runs it long enough for every star to appear. The screens read MainGame's static
 * progress, mode, level and sound fields, so each test sets those fields before it shows a screen.
 */
package com.ixvonia.level;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.List;
import java.util.function.Supplier;

import org.junit.Before;
import org.junit.Test;

import com.badlogic.gdx.Screen;
import com.badlogic.gdx.ScreenAdapter;
import com.badlogic.gdx.backends.headless.mock.audio.MockSound;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.ixvonia.Headless;
import com.ixvonia.MainActivity.SoundEffects;
import com.ixvonia.core.MainGame;

/** The rules the result screen and the game-over screens share. */
public class EndScreensTest {
    Headless game;
    int chimes;

    @Before
    public void start() {
        game = Headless.game();
        // A fresh counting mock is set before each test; only the no-argument play() is counted.
        SoundEffects.highScoreSound = new MockSound() {
            @Override
            public long play() {
                chimes++;
                return 0;
            }
        };
    }

    /** Shows the screen for six seconds and counts the stars, each of which chimes once. */
    private int stars(Screen screen, int mode) {
        // Progress stays at 1000 and only the mode varies, so the star count follows mode as a
        // share of 1000.
        MainGame.progress = 1000;
        MainGame.mode = (short) mode;
        chimes = 0;
        game.show(screen);
        game.frames(360);
        return chimes;
    }

    @Test
    public void starsFollowTheShareOfTheLevelsPickups() {
        // A supplier builds a new screen for each call, so no star state carries over from one
        // count to the next.
        List<Supplier<Screen>> screens = List.of(() -> new ResultScreen(Headless.host), () -> new GameOverScreen(Headless.host));
        for (Supplier<Screen> screen : screens) {
            // As the asserts show: 40 (4%) gives no star, 50 (5%) one, 100 (10%) two, 499 three
            // and 500 (half) four.
            assertEquals(0, stars(screen.get(), 40));
            assertEquals(1, stars(screen.get(), 50));
            assertEquals(2, stars(screen.get(), 100));
            assertEquals(3, stars(screen.get(), 499));
            assertEquals(4, stars(screen.get(), 500));
        }
    }

    @Test
    public void theGameOverScreenReleasesBothStarTexturesWhenLeft() {
        Screen blank = new ScreenAdapter();
        game.show(blank);
        // The count is taken with the blank screen already shown, so the baseline leaves out
        // textures freed when the previous screen was left.
        int textures = Texture.getNumManagedTextures();
        game.show(new GameOverScreen(Headless.host));
        game.show(blank);
        assertEquals(textures, Texture.getNumManagedTextures());
    }

    @Test
    public void theScoreLineKeepsFourteenPixelsOfLineHeightAtItsSmallestScale() {
        MainGame.mode = 10;
        MainGame.progress = 10;
        game.show(new ResultScreen(Headless.host));
        Label score = (Label) game.find(a -> a instanceof Label);
        assertEquals("HIGHT SCORES:10", score.getText().toString());
        // The font's line height times the label's Y scale is the drawn line height in pixels.
        assertTrue(score.getStyle().font.getLineHeight() * score.getFontScaleY() >= 14);
    }

    @Test
    public void passingTheHighestUnlockedLevelUnlocksTheNext() {
        MainGame.unlockedLevels = 2;
        MainGame.selectedLevel = 2;
        game.show(new ResultScreen(Headless.host));
        // Level 2 was the highest unlocked, so passing it raises the count to 3; passing level 1
        // afterwards leaves the count at 3.
        assertEquals(3, MainGame.unlockedLevels);
        MainGame.selectedLevel = 1;
        game.show(new ResultScreen(Headless.host));
        assertEquals(3, MainGame.unlockedLevels);
    }

    @Test
    public void theMusicStartsOnceStopsWithTheSoundAndStartsAgain() {
        game.show(new ResultScreen(Headless.host));
        game.frames(3);
        // game.music counts the music instances created, so this is the first start.
        assertEquals(1, game.music.size());
        assertEquals("music/levelcleared.mp3", game.playing().path);
        assertFalse(MainGame.musicPending);

        MainGame.soundEnabled = false;
        game.frames(1);
        // Turning sound off stops the track and marks it pending, so it can start again later.
        assertNull(game.playing());
        assertTrue(MainGame.musicPending);

        MainGame.soundEnabled = true;
        game.frames(3);
        // Restarting creates a second instance instead of resuming the first.
        assertEquals(2, game.music.size());
        assertEquals("music/levelcleared.mp3", game.playing().path);

        game.show(new GameOverScreen2(Headless.host));
        // Leaving for GameOverScreen2 stops the result music and leaves it pending.
        assertNull(game.playing());
        assertTrue(MainGame.musicPending);
    }
}
