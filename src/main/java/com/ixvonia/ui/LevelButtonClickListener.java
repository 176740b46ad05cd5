/*
 * Press feedback and selection for LevelButton: the image grows to 1.1 while the pointer is down
 * inside it and returns to 1.0 when the pointer leaves or is released. A release inside the image
 * reports the button's level to its LevelSelectListener.
 */
package com.ixvonia.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class LevelButtonClickListener extends ClickListener {
    final LevelButton button;

    LevelButtonClickListener(LevelButton button) {
        this.button = button;
    }

    @Override
    public boolean touchDown(InputEvent event, float x, float y, int pointer, int buttom) {
        // Coordinates are local to the image, so inside means 0 <= x < width and 0 <= y < height.
        if ((x >= 0) && (x < button.image.getWidth()) && (y >= 0) && (y < button.image.getHeight())) {
            button.image.setScale(1.1f);
        }
        // The superclass records the press; its return value decides whether drag and up events
        // reach this listener.
        return super.touchDown(event, x, y, pointer, buttom);
    }

    @Override
    public void touchDragged(InputEvent event, float x, float y, int pointer) {
        if ((x >= 0) && (x < button.image.getWidth()) && (y >= 0) && (y < button.image.getHeight())) {
            button.image.setScale(1.1f);
        } else {
            button.image.setScale(1.0f);

        }
        super.touchDragged(event, x, y, pointer);
    }

    @Override
    public void touchUp(InputEvent event, float x, float y, int pointer, int buttom) {
        // Releasing outside the image, for example after dragging off it, cancels the selection.
        if ((x >= 0) && (x < button.image.getWidth()) && (y >= 0) && (y < button.image.getHeight())
                && (button.listener != null)) {
            button.listener.onLevelSelected(button.level);
        }
        // Releasing ends the press, so the image goes back to its normal size.
        button.image.setScale(1.0f);
        super.touchUp(event, x, y, pointer, buttom);
    }
}
