/*
 * Same level-select button as LevelButton, built around a LevelSelectCallback and printing a trace
 * line to standard output at each setup step. The number label and the touch handling exist only
 * when the callback is non-null, so a null callback gives a plain, non-interactive image.
 * LoggingLevelButtonClickListener reads image, level and listener directly to scale the image and
 * report the chosen level.
 */
package com.ixvonia.ui;

import com.badlogic.gdx.graphics.Texture.TextureFilter;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.utils.Align;

public class LoggingLevelButton extends Group {
    int level;
    Image image;
    LevelSelectCallback listener;

    public LoggingLevelButton(int level, Skin skin, TextureAtlas atlas, String levelButtonStyle,
                              LevelSelectCallback listener) {
        // Prints a fixed trace message on each construction; addLabel and addClickListener print
        // their own messages.
        System.out.println(" goi contractor ButtonLevel() trong class ButtonLevel extends Group  ");
        this.level = level;
        this.listener = listener;
        // The atlas region named by levelButtonStyle supplies the image, and its size becomes the
        // group's size.
        image = new Image(atlas.findRegion(levelButtonStyle));
        // A centred origin makes the press scale of 1.1 grow the image evenly on all sides.
        image.setOrigin(image.getWidth() / 2, image.getHeight() / 2);
        setSize(image.getWidth(), image.getHeight());
        addActor(image);
        addLabel(skin);
        // The label has been added by now, so it sits above the image in draw order.
        if (listener != null)
            addClickListener();
    }

    private void addClickListener() {
        System.out.println(" goi method setListener() trong class ButtonLevel extends Group  ");
        image.addListener(new LoggingLevelButtonClickListener(this));
    }

    private void addLabel(Skin skin) {
        System.out.println(" goi method addLabel() trong class ButtonLevel extends Group  ");
        // Without a callback no number is shown, because the label depends on the same check as
        // the click handling.
        if(listener != null) {
            Label label = new Label("" + level, skin, "level");
            // Changes the filter on the font's shared texture, so every label using this font is
            // drawn with linear filtering.
            label.getStyle().font.getRegion().getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
            label.setAlignment(Align.center);
            // Centres the label, e.g. a 120x90 image and a 40x30 label give position (40, 30).
            label.setPosition(image.getWidth()/2 - label.getWidth()/2,image.getHeight()/2 - label.getHeight()/2);
            label.setOrigin(label.getWidth()/2, label.getHeight()/2);
            // Touches pass through the label to the image, where the click listener is attached.
            label.setTouchable(Touchable.disabled);
            addActor(label);
        }
    }
}
