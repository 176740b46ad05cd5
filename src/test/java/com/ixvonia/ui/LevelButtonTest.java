package com.ixvonia.ui;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.ixvonia.Headless;

/** Level buttons select their level only when the touch ends inside their image. */
public class LevelButtonTest {
    /**
     * Collects the level numbers passed to the selection callback.
     */
    final List<Integer> selected = new ArrayList<>();
    Stage stage;
    Skin skin;
    TextureAtlas atlas;

    @Before
    public void stage() {
        new Headless(new ApplicationAdapter() {
        });
        stage = new Stage();
        skin = new Skin(Gdx.files.internal("data/skin/uiskin.json"));
        atlas = new TextureAtlas(Gdx.files.internal("data/levels/levels.atlas"));
    }

    /** Stage coordinates to the screen's, y from the top. */
    private Vector2 screen(float x, float y) {
        // Lets the tests aim touches in stage units while Stage's touch methods take screen
        // pixels.
        return stage.stageToScreenCoordinates(new Vector2(x, y));
    }

    /**
     * Presses at downX and releases at upX, both measured from the button's left edge and 40 up
     * from its bottom; only the release point decides whether the level is selected.
     */
    private void touch(Group button, float downX, float upX) {
        Vector2 down = screen(button.getX() + downX, button.getY() + 40);
        Vector2 up = screen(button.getX() + upX, button.getY() + 40);
        stage.touchDown((int) down.x, (int) down.y, 0, 0);
        stage.touchUp((int) up.x, (int) up.y, 0, 0);
    }

    @Test
    public void selectsOnlyWhenReleasedInsideTheImage() {
        LevelButton button = new LevelButton(5, skin, atlas, "unlocked", selected::add);
        button.setPosition(100, 100);
        stage.addActor(button);

        // The image is 80 wide, so a release at 120 is outside and nothing is selected; a release
        // at 70 is inside and selects level 5 once.
        touch(button, 40, 120);
        assertEquals(List.of(), selected);
        touch(button, 10, 70);
        assertEquals(List.of(5), selected);
        // After the release the image is back at its normal scale.
        assertEquals(1f, button.image.getScaleX(), 0f);
    }

    @Test
    public void aLockedButtonShowsNoNumberAndIgnoresTouches() {
        // A locked button gets a null callback, and the touch below must not reach it.
        LevelButton button = new LevelButton(7, skin, atlas, "locked", null);
        stage.addActor(button);
        touch(button, 40, 40);
        // Only the image is a child, so no number label is added.
        assertEquals(1, button.getChildren().size);
        assertEquals(0, button.image.getListeners().size);
        // The button is 80 wide, the same width the release tests use as the image edge.
        assertEquals(80, button.getWidth(), 0f);
    }

    @Test
    public void theLoggingButtonSelectsOnlyWhenReleasedInsideTheImageToo() {
        LoggingLevelButton button = new LoggingLevelButton(9, skin, atlas, "unlocked", selected::add);
        button.setPosition(300, 100);
        stage.addActor(button);

        // A release at -5 falls just left of the image, while 79 is the last unit inside its 80
        // width.
        touch(button, 40, -5);
        assertEquals(List.of(), selected);
        touch(button, 40, 79);
        assertEquals(List.of(9), selected);
        assertEquals(1f, button.image.getScaleX(), 0f);
    }
}
