/*
 * Horizontally paged carousel: pages sit side by side in a content group one pageWidth apart, and
 * act() turns a single offset, scrollX, into the content's x so the page at that offset is centred
 * in the view. During a touch the gesture listener edits scrollX and the flags directly. Otherwise
 * act() moves scrollX toward targetScroll at snapSpeed per second, snaps when it passes, and
 * reports onPageChanged once it comes to rest. next, previous and scrollToIndex only set the
 * target and let act() animate; setIndexImmediately jumps at once.
 */
package com.ixvonia.level;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;
import com.ixvonia.core.MainGame;

public class CarouselGroup extends Group {

    CarouselListener listener;
    //states

    /**
     * The group viewWidth and viewHeight
     */
    private float viewWidth, viewHeight;
    /**
     * the width and height of a page
     */
    float pageWidth;
    private float pageHeight;

    /**
     * the actual content group. All pages are added to this group at the specified x positions
     */
    Group content;
    /**
     * the actor that has been touched by the user the start of a gesture
     */
    Actor pressedActor;

    private ActorGestureListener gestureListener;

    //scrolling state
    boolean settled = true;
    boolean touching = false;
    float scrollX = 0;

    /**
     * +1 while moving toward a larger target, -1 toward a smaller one; updateScroll uses it to
     * detect an overshoot.
     */
    private int scrollDirection = 0;
    private float targetScroll = 0;
    /**
     * Distance per second; it is multiplied by the frame delta.
     */
    private float snapSpeed = 1500f;
    /**
     * 1-based page number, updated only when updateScroll snaps onto the target.
     */
    int currentPage = 1;
    float flingThreshold = 1000f;
    float panThreshold = 500;

    /**
     * One rectangle reused each frame as the content's culling area.
     */
    private Rectangle cullArea = new Rectangle();

    public CarouselGroup(TextureAtlas.AtlasRegion spriteTexture, float viewWidth, float viewHeight, float pageWidth) {
        super();
        // The background is added before the content group, so pages draw over it.
        addRegion(spriteTexture);
        init(viewWidth, viewHeight, pageWidth);
    }

    public CarouselGroup(Group group, float viewWidth, float viewHeight, float pageWidth) {
        super();
        addActor(group);
        init(viewWidth, viewHeight, pageWidth);
    }

    private void init(float viewWidth, float viewHeight, float pageWidth) {
        this.viewWidth = viewWidth;
        this.viewHeight = viewHeight;

        this.content = new Group();
        this.content.setZIndex(1);
        addActor(content);

        this.pageWidth = pageWidth;
        this.pageHeight = viewHeight;

        this.gestureListener = new CarouselGestureListener(this);
        addListener(this.gestureListener);
    }

    private void addRegion(TextureAtlas.AtlasRegion spriteTexture) {
        Image background = new Image(spriteTexture);
        centerImage(background);
        background.setZIndex(0);
        addActor(background);
    }

    private void centerImage(Image background) {
        int imgWidth = ((int) background.getWidth());
        int imgHeight = ((int) background.getHeight());

        int screenWidth = ((int) MainGame.screenSize.x);
        int screenHeight = ((int) MainGame.screenSize.y);

        // Integer halves of the leftover space; e.g. a 500-wide image on a 1280-wide screen lands
        // at x 390.
        background.setPosition(((screenWidth - imgWidth) / 2), ((screenHeight - imgHeight) / 2));
    }

    /**
     * Takes a 0-based index, clamps it to [0, pageCount - 1] and picks a direction; equal
     * positions count as -1.
     */
    void setTargetIndex(int targetIndex) {
        if (targetIndex < 0) {
            targetIndex = 0;
        }
        if (targetIndex > pageCount() - 1) {
            targetIndex = pageCount() - 1;
        }
        this.targetScroll = targetIndex * pageWidth;
        if (this.scrollX < this.targetScroll) {
            this.scrollDirection = 1;
        } else {
            this.scrollDirection = -1;
        }

    }

    private void updateScroll(float delta) {
        // Keeps stepping while a finger is down or the offset is off target. Example: pageWidth
        // 800, target 800, scrollX 790, snapSpeed 1500, delta 0.016 gives 814 this frame; next
        // frame it is above the target with direction 1, so it snaps to 800 and currentPage
        // becomes 2.
        if (touching || scrollX != targetScroll) {
            if (scrollX < targetScroll) {
                if (scrollDirection == -1) {
                    scrollX = targetScroll;
                    currentPage = calcCurrentIndex();
                } else {
                    scrollX += snapSpeed * delta;
                }
            } else if (scrollX > targetScroll) {
                if (scrollDirection == 1) {
                    scrollX = targetScroll;
                    currentPage = calcCurrentIndex();
                } else {
                    scrollX -= snapSpeed * delta;
                }
            }
        } else {
            // Reached only with the finger up and scrollX on target; the settled flag makes the
            // listener fire once per scroll.
            if (!settled) {
                settled = true;
                if (listener != null)
                    listener.onPageChanged(getCurrentIndex(), getPageCount());
            }
        }
    }

    private int calcCurrentIndex() {
        // 1-based nearest page clamped to [1, pageCount]; e.g. pageWidth 400 and scrollX 620 give
        // round(1.55) = 2, so 3.
        int index = Math.round(scrollX / pageWidth) + 1;
        if (index > content.getChildren().size) index = content.getChildren().size;
        else if (index < 1) index = 1;

        return index;
    }

    private int pageCount() {
        return content.getChildren().size;
    }

    public int getCurrentIndex() {
        // 0-based and unclamped, unlike calcCurrentIndex.
        return Math.round(scrollX / pageWidth);
    }

    public void setFlingThreshold(float flingThreshold) {
        this.flingThreshold = flingThreshold;
    }

    public void scrollToIndex(int index) {
        // Out-of-range indices are ignored; the movement itself happens in act().
        if (index < 0 || index >= pageCount()) return;
        settled = false;
        if (listener != null) listener.onScrollStart();

        targetScroll = index * pageWidth;

        if (targetScroll > scrollX) scrollDirection = 1;
        else scrollDirection = -1;
    }

    public void addPage(Actor pageActor) {
        // Each new page goes one pageWidth right of the last, e.g. the third at x = 2 * pageWidth.
        pageActor.setX(content.getChildren().size * pageWidth);
        pageActor.setY(0);
        pageActor.setWidth(pageWidth);
        pageActor.setHeight(pageHeight);

        content.addActor(pageActor);
    }


    public void setListener(CarouselListener carouselListener) {
        this.listener = carouselListener;
    }

    @Override
    public void act(float delta) {
        super.act(delta);

        // Half the leftover view width centres the page at scrollX; e.g. view 1280, page 800,
        // scrollX 800 gives content x -560, so the second page (x 800) shows at 240.
        content.setX(-this.scrollX + (this.viewWidth / 2 - this.pageWidth / 2));
        cullArea.set((content.getX() > 0 ? content.getX() : -content.getX()), content.getY(), this.viewWidth, this.viewHeight);
        content.setCullingArea(cullArea);

        // While panning, the target follows the nearest page (calcCurrentIndex is 1-based, hence
        // -1), so a release without a fling snaps there.
        if (this.gestureListener.getGestureDetector().isPanning()) {
            setTargetIndex(calcCurrentIndex() - 1);
        } else {
            updateScroll(delta);
        }
    }

    public int getPageCount() {
        return pageCount();
    }

    public void setSnapSpeed(float snapSpeed) {
        this.snapSpeed = snapSpeed;
    }

    public void setIndexImmediately(int index) {
        if (index < 0 || index >= pageCount()) return;
        this.targetScroll = index * pageWidth;
        this.scrollX = this.targetScroll;
        this.settled = true;
        if (listener != null)
            listener.onPageChanged(getCurrentIndex(), getPageCount());
    }

    void releaseTouchedActor() {
        if (pressedActor != null) {
            // Resetting the scale and taking touch focus from every other listener keeps a drag
            // from also counting as a press on the page; any exception, such as from having no
            // stage, is swallowed and the reference is cleared anyway.
            try {
                pressedActor.setScale(1.0f);
                getStage().cancelTouchFocusExcept(gestureListener, this);
            } catch (Exception ignored) {
            }
            pressedActor = null;
        }
    }


    /**
     * adjust the maximum allowed pan off the edge of the carousel
     */
    public void setPanThreshold(float threshold) {
        this.panThreshold = threshold;

    }

    /**
     * Jumps to next page
     */
    public void next() {
        // Compares targetScroll rather than scrollX, so repeated calls during an animation each
        // add a page, stopping at the last one.
        if (this.targetScroll >= (pageCount() - 1) * pageWidth) return;

        settled = false;
        if (listener != null) listener.onScrollStart();
        this.targetScroll += pageWidth;
        scrollDirection = 1;
    }

    /**
     * Jumps to previous page
     */
    public void previous() {
        if (this.targetScroll <= 0) return;

        settled = false;
        if (listener != null) listener.onScrollStart();

        this.targetScroll -= pageWidth;

        scrollDirection = -1;
    }

    public Group getContentGroup() {
        return this.content;
    }
}
