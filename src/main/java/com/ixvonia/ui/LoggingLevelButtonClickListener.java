/*
 * Press feedback and selection for LoggingLevelButton, with a console trace printed on each
 * touchDown. The image scales to 1.1 while the pointer is down inside it and back to 1.0 when it
 * leaves or is released. A release inside the image calls onLevelSelected with the button's level.
 */
package com.ixvonia.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class LoggingLevelButtonClickListener extends ClickListener {
    final LoggingLevelButton button;

    LoggingLevelButtonClickListener(LoggingLevelButton button) {
        this.button = button;
    }

    @Override
    public boolean touchDown(InputEvent event, float x, float y, int pointer, int buttom) {
        // Prints a fixed trace message on every press, whether or not it lands inside the image.
        System.out.println("@Override goi method touchDown() trong contractor ClickListener thuoc addlistener trong setlistener ");
        // The bounds use the image's local coordinates: 0 <= x < width and 0 <= y < height.
        if ((x >= 0) && (x < button.image.getWidth()) && (y >= 0) && (y < button.image.getHeight())) {
            button.image.setScale(1.1f);
        }
        // The superclass tracks the press, and its return value decides whether this listener gets
        // the drag and up events that follow.
        return super.touchDown(event, x, y, pointer, buttom);
    }

    @Override
    public void touchDragged(InputEvent event, float x, float y, int pointer) {
        // Re-checking on every drag shrinks the image as soon as the pointer slides off it and
        // enlarges it again on return.
        if ((x >= 0) && (x < button.image.getWidth()) && (y >= 0) && (y < button.image.getHeight())) {
            button.image.setScale(1.1f);
        } else {
            button.image.setScale(1.0f);

        }
        super.touchDragged(event, x, y, pointer);
    }

    @Override
    public void touchUp(InputEvent event, float x, float y, int pointer, int buttom) {
        // The callback fires only for a release inside the image; releasing outside drops the
        // selection.
        if ((x >= 0) && (x < button.image.getWidth()) && (y >= 0) && (y < button.image.getHeight())
                && (button.listener != null)) {
            button.listener.onLevelSelected(button.level);
        }
        // Releasing ends the press, so the image goes back to its normal size.
        button.image.setScale(1.0f);
        super.touchUp(event, x, y, pointer, buttom);
    }
}
