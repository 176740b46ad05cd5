/*
 * Turns scene2d gestures on a CarouselGroup into edits of its shared scroll state. A touch marks
 * the group as touched and unsettled and records the pressed actor. A drag moves scrollX directly,
 * and a fast fling picks the neighbouring page as the snap target that the group's act() animates
 * toward.
 */
package com.ixvonia.level;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;

class CarouselGestureListener extends ActorGestureListener {

    final CarouselGroup carousel;

    CarouselGestureListener(CarouselGroup carousel) {
        this.carousel = carousel;
    }

    @Override
    public void touchDown(InputEvent event, float x, float y, int pointer, int button) {
        this.carousel.touching = true;
        this.carousel.settled = false;
        if (this.carousel.listener != null) this.carousel.listener.onScrollStart();
        if (event.getTarget() instanceof Actor)
            this.carousel.pressedActor = event.getTarget();
    }

    @Override
    public void fling(InputEvent event, float velocityX, float velocityY, int button) {
        // currentPage is 1-based, so currentPage - 2 is the previous page's 0-based index and
        // currentPage is the next page's; e.g. on page 3 (index 2) a rightward fling targets index
        // 1 and a leftward one index 3.
        if (Math.abs(velocityX) > this.carousel.flingThreshold) {
            if (velocityX > 0) {
                this.carousel.setTargetIndex(this.carousel.currentPage - 2);
            } else {
                this.carousel.setTargetIndex(this.carousel.currentPage);
            }
        }
        this.carousel.releaseTouchedActor();
    }

    @Override
    public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
        this.carousel.touching = false;
        super.touchUp(event, x, y, pointer, button);
    }

    @Override
    public void pan(InputEvent event, float x, float y, float deltaX, float deltaY) {
        // Drags are ignored while scrollX lies more than panThreshold before the first page or
        // past the last; inside that band a rightward drag lowers scrollX.
        if (this.carousel.scrollX < -this.carousel.panThreshold ||
                this.carousel.scrollX > (((this.carousel.content.getChildren().size - 1) * this.carousel.pageWidth) + this.carousel.panThreshold)) return;

        this.carousel.scrollX -= deltaX;
        this.carousel.releaseTouchedActor();
    }

    @Override
    public void tap(InputEvent event, float x, float y, int count, int button) {
    }


}
