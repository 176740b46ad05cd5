/*
 * Scene2d group for one level-select entry: the button image with the level number centred on it.
 * The number label and the touch handling are added only when a LevelSelectListener is given, so a
 * null listener gives a bare image that ignores presses. LevelButtonClickListener reads image,
 * level and listener directly to scale the image and report the selection.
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

public class LevelButton extends Group {
    int level;
    Image image;
    LevelSelectListener listener;

    public LevelButton(int level, Skin skin, TextureAtlas atlas, String levelButtonStyle,
                       LevelSelectListener listener) {
        this.level = level;
        this.listener = listener;
        image = new Image(atlas.findRegion(levelButtonStyle));
        // Centring the origin makes the 1.1 press scale grow the image around its middle instead
        // of its corner.
        image.setOrigin(image.getWidth() / 2, image.getHeight() / 2);
        // The group takes the image's size so layout and hit-testing match the artwork.
        setSize(image.getWidth(), image.getHeight());
        addActor(image);
        addLabel(skin);
        if (listener != null)
            addClickListener();
    }

    private void addClickListener() {
        image.addListener(new LevelButtonClickListener(this));
    }

    private void addLabel(Skin skin) {
        if(listener != null) {
            Label label = new Label("" + level, skin, "level");
            // Linear filtering keeps the digits smooth when the button scales; it is set on the
            // font's texture, so it affects every label that uses that font.
            label.getStyle().font.getRegion().getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
            label.setAlignment(Align.center);
            // Centres the label, e.g. a 100x80 image and a 30x20 label give position (35, 30).
            label.setPosition(image.getWidth()/2 - label.getWidth()/2,image.getHeight()/2 - label.getHeight()/2);
            label.setOrigin(label.getWidth()/2, label.getHeight()/2);
            // The label ignores touches so presses fall through to the image, which holds the
            // click listener.
            label.setTouchable(Touchable.disabled);
            addActor(label);
        }
    }
}
