/*
 * Checks that ScreenManager, a singleton, keeps one built screen per ScreenId. show reuses that
 * kept screen, dispose2 disposes one screen and forgets it, and disposeAll disposes every screen
 * and lets getInstance build a new manager. Before each test, reflection clears the private static
 * instance field, so getInstance builds a fresh manager on top of a fresh headless game.
 */
package com.ixvonia.level;

import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;

import org.junit.Before;
import org.junit.Test;

import com.badlogic.gdx.Screen;
import com.ixvonia.Headless;
import com.ixvonia.MainActivity.ScreenSwitchHandler;

public class ScreenManagerTest {
    Headless game;
    ScreenManager manager;

    @Before
    public void start() throws Exception {
        // a fresh process's manager, with no screens kept from other tests
        Field instance = ScreenManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        game = Headless.game();
        manager = ScreenManager.getInstance();
    }

    @Test
    public void theHandlerShowsItsScreenWhichIsBuiltOnceAndReused() {
        ScreenSwitchHandler handler = new ScreenSwitchHandler(ScreenId.LEVEL_MENU);
        // The handler's click shows the LEVEL_MENU screen through the manager.
        handler.onClick();
        Screen select = game.screen();
        assertTrue(select instanceof LevelSelectScreen);

        manager.show(ScreenId.MAIN_MENU);
        assertTrue(game.screen() instanceof MenuScreen);
        handler.onClick();
        // The same instance comes back after a visit to the menu, and its carousel is still on a
        // stage, so switching away did not dispose it.
        assertSame(select, game.screen());
        assertNotNull(((LevelSelectScreen) select).carousel.getStage());
    }

    @Test
    public void dispose2DisposesTheKeptScreenAndForgetsIt() {
        manager.show(ScreenId.LEVEL_MENU);
        LevelSelectScreen select = (LevelSelectScreen) game.screen();
        manager.dispose2(ScreenId.LEVEL_MENU);
        // Disposal detaches the carousel from its stage, which is how the test sees that the
        // screen was disposed.
        assertNull(select.carousel.getStage());
        // no longer kept, so it is not disposed a second time
        manager.dispose2(ScreenId.LEVEL_MENU);
    }

    @Test
    public void disposeAllDisposesEveryScreenAndStartsANewManager() {
        manager.show(ScreenId.MAIN_MENU);
        MenuScreen menu = (MenuScreen) game.screen();
        manager.disposeAll();
        assertNull(menu.playButton.getStage());

        ScreenManager next = ScreenManager.getInstance();
        // After disposeAll, getInstance returns a different manager.
        assertNotSame(manager, next);
        next.show(ScreenId.LEVEL_MENU);
        // The disposed menu is still the game's current screen after the new manager's show call.
        assertSame(menu, game.screen());
    }
}
