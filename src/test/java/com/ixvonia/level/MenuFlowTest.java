/*
 * Follows the app from launch: the GameManager logo intro, then MenuScreen and its buttons, then
 * SplashScreen reached by exit, Back or a tap on the character, and then LevelSelectScreen. Taps
 * and key presses go through the Headless helper. The assertions check the current screen,
 * MainGame's sound flag, the music playing, the host call log and the count of managed textures.
 * menu() is the shared way in: it waits for the menu and lets its buttons settle before a test
 * touches them.
 */
package com.ixvonia.level;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;

import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.utils.SnapshotArray;
import com.ixvonia.Headless;
import com.ixvonia.core.MainGame;
import com.ixvonia.sprite.SplashScreen;

/** The start: the logo intro, the main menu, the splash screen and level select. */
public class MenuFlowTest {
    Headless game;

    @Before
    public void start() {
        game = Headless.game();
    }

    private MenuScreen menu() throws InterruptedException {
        // Waits up to 60 frames for the intro to hand over to the menu.
        game.until(() -> game.screen() instanceof MenuScreen, 60);
        // the buttons slide into place
        game.frames(30);
        return (MenuScreen) game.screen();
    }

    @Test
    public void theLogoFadesInAndOutThenTheMenuFollows() throws InterruptedException {
        assertTrue(game.screen() instanceof GameManager);
        // The logo is still showing after 20 frames, and the menu must follow within 30 more.
        game.frames(20);
        assertTrue(game.screen() instanceof GameManager);
        game.until(() -> game.screen() instanceof MenuScreen, 30);
        game.frames(1);
        // The menu plays the same track as the result screen.
        assertEquals("music/levelcleared.mp3", game.playing().path);
    }

    @Test
    public void theCharacterComesBackEvery8SecondsWithoutPilingUpTextures() throws InterruptedException {
        MenuScreen menu = menu();
        Actor first = menu.characterImage;
        // The baseline is taken once the menu is ready, so any later change comes from the
        // character coming back.
        int textures = Texture.getNumManagedTextures();
        // At 60 frames a second, as the six-second star count in the end screen tests uses, 500
        // frames run past one 8-second period.
        game.frames(500);
        assertTrue(menu.characterImage != first);
        // A new character image has replaced the old one with no net gain in textures.
        assertEquals(textures, Texture.getNumManagedTextures());
    }

    @Test
    public void playOpensLevelSelect() throws InterruptedException {
        game.tap(menu().playButton);
        assertTrue(game.screen() instanceof LevelSelectScreen);
        // Leaving the menu for level select stops the music.
        assertNull(game.playing());
    }

    @Test
    public void exitTellsTheHostAndOpensTheSplashScreen() throws InterruptedException {
        game.tap(menu().exitButton);
        assertTrue(game.screen() instanceof SplashScreen);
        // Exit records "sound true" in the host call log.
        assertTrue(Headless.hostCalls.contains("sound true"));
    }

    @Test
    public void backOpensTheSplashScreen() throws InterruptedException {
        menu();
        game.press(Keys.BACK);
        assertTrue(game.screen() instanceof SplashScreen);
    }

    @Test
    public void aTapOnTheCharacterOpensTheSplashScreen() throws InterruptedException {
        game.tap(menu().characterImage);
        assertTrue(game.screen() instanceof SplashScreen);
    }

    @Test
    public void theSoundButtonTurnsTheMusicOffAndOnAndSwapsItsIcon() throws InterruptedException {
        MenuScreen menu = menu();
        game.tap(menu.soundOnButton);
        game.frames(1);
        assertFalse(MainGame.soundEnabled);
        assertNull(game.playing());
        // The icon with the higher z-index is drawn on top, so after a tap the off icon covers the
        // on icon, and the next tap swaps them back.
        assertTrue(menu.soundOffButton.getZIndex() > menu.soundOnButton.getZIndex());

        game.tap(menu.soundOffButton);
        game.frames(1);
        assertTrue(MainGame.soundEnabled);
        assertEquals("music/levelcleared.mp3", game.playing().path);
        assertTrue(menu.soundOnButton.getZIndex() > menu.soundOffButton.getZIndex());
    }

    @Test
    public void backOnTheSplashScreenOpensLevelSelect() throws InterruptedException {
        game.tap(menu().exitButton);
        game.press(Keys.BACK);
        game.until(() -> game.screen() instanceof LevelSelectScreen, 50);
    }

    @Test
    public void levelSelectStartsOnlyUnlockedLevels() throws InterruptedException {
        // Three levels are unlocked, and the score is set so its reset on start can be seen.
        MainGame.unlockedLevels = 3;
        MainGame.mode = 40;
        LevelSelectScreen select = new LevelSelectScreen(Headless.host);
        game.show(select);
        game.frames(2);
        assertEquals(2, select.carousel.getPageCount());
        SnapshotArray<Actor> firstPage = ((Group) select.carousel.getContentGroup().getChild(0)).getChildren();
        // Eight level buttons sit on the first page.
        assertEquals(8, firstPage.size);

        // Index 4 is level 5, which is locked, so the tap leaves level select showing.
        game.tap(firstPage.get(4));
        game.frames(2);
        assertTrue(game.screen() instanceof LevelSelectScreen);

        // Index 2 is level 3, which is unlocked; starting it selects level 3 and resets the score
        // to 0.
        game.tap(firstPage.get(2));
        game.frames(2);
        assertTrue(game.screen() instanceof LevelScreen);
        assertEquals(3, MainGame.selectedLevel);
        assertEquals(0, MainGame.mode);
    }

    @Test
    public void backOnLevelSelectReturnsToTheMenu() {
        game.show(new LevelSelectScreen(Headless.host));
        game.press(Keys.BACK);
        assertTrue(game.screen() instanceof MenuScreen);
    }
}
