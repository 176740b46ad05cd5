/*
 * On show it loads a skin and an atlas, builds a carousel of pages, and fills the pages with level
 * buttons; this screen listens on the unlocked buttons. A tap on one calls onLevelSelected, which
 * records the level, clears the score and switches to a new LevelScreen on the next frame. Each
 * frame draws the stage and goes back to the menu while the back key is held. hide tells the host
 * the music is off and disposes the stage, skin and atlas.
 */
package com.ixvonia.level;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.ixvonia.callback.SettingsListener;
import com.ixvonia.core.MainGame;
import com.ixvonia.ui.LevelButton;
import com.ixvonia.ui.LevelSelectListener;

/**
 * Level select: pages of level buttons on a carousel. Levels up to MainGame.unlockedLevels can be
 * tapped and show their number; the others show locked.
 */
public class LevelSelectScreen implements Screen, LevelSelectListener {
    /**
     * With 8 per page and 4 columns, the 16 levels fill two pages of two rows each.
     */
    private static final int LEVELS = 16;
    private static final int PER_PAGE = 8;
    private static final int COLUMNS = 4;

    SettingsListener host;
    private Stage stage;
    private Skin skin;
    private TextureAtlas atlas;
    CarouselGroup carousel;

    public LevelSelectScreen(SettingsListener host) {
        this.host = host;
    }

    private void notifyHost(boolean enabled) {
        if (host != null) {
            host.setMusicEnabled(enabled);
        }
    }

    @Override
    public void onLevelSelected(int levelIndex) {
        MainGame.selectedLevel = levelIndex;
        // Clears the score so the new level starts from zero.
        MainGame.mode = 0;
        // Posted, so this stage is not disposed while it dispatches the touch.
        Gdx.app.postRunnable(new Runnable() {
            @Override
            public void run() {
                ((Game) Gdx.app.getApplicationListener()).setScreen(new LevelScreen(host));
            }
        });
    }

    @Override
    public void show() {
        notifyHost(true);
        // Keeps Android's back key from closing the app, so render can handle it.
        Gdx.input.setCatchBackKey(true);
        skin = new Skin(Gdx.files.internal("data/skin/uiskin.json"));
        atlas = new TextureAtlas(Gdx.files.internal("data/levels/levels.atlas"));
        stage = new Stage();
        Gdx.input.setInputProcessor(stage);

        carousel = new CarouselGroup(atlas.findRegion("background"), stage.getWidth(), stage.getHeight(), stage.getWidth());
        Table page = null;
        // Levels 1 and 9 each open a page, since (level - 1) % 8 is zero for them; rows end after
        // levels 4, 8, 12 and 16.
        for (int level = 1; level <= LEVELS; level++) {
            if ((level - 1) % PER_PAGE == 0) {
                page = new Table();
                carousel.addPage(page);
            }
            // With unlockedLevels at 3, levels 1 to 3 get this screen as their listener and levels
            // 4 to 16 get none.
            if (level <= MainGame.unlockedLevels) {
                page.add(new LevelButton(level, skin, atlas, "unlocked", this)).pad(10);
            } else {
                page.add(new LevelButton(level, skin, atlas, "locked", null)).pad(10);
            }
            if (level % COLUMNS == 0) {
                page.row();
            }
        }
        stage.addActor(carousel);
    }

    @Override
    public void render(float delta) {
        Gdx.gl.glClearColor(0.1f, 0.1f, 0.1f, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        stage.act(delta);
        stage.draw();

        // Checked after drawing; isKeyPressed stays true for as long as the key is held.
        if (Gdx.input.isKeyPressed(Keys.BACK)) {
            ((Game) Gdx.app.getApplicationListener()).setScreen(new MenuScreen(host));
        }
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
        // Everything is released on hide, so a hidden instance is not shown again.
        dispose();
    }

    @Override
    public void dispose() {
        // The stage goes before the atlas whose regions its buttons draw.
        stage.dispose();
        skin.dispose();
        atlas.dispose();
    }
}
