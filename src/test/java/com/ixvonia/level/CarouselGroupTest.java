/*
 * Drives a CarouselGroup of three blank pages through next, previous, scrollToIndex and fling, and
 * lets each scroll finish before it checks the index, the content offset and the listener calls.
 * The recording listener appends "start" for each scroll start and "index/count" for each page
 * change to the shared events list. The assertions therefore pin down both the order and the
 * number of callbacks. Fling input reaches the carousel's gesture listener directly, as the first
 * listener the carousel holds.
 */
package com.ixvonia.level;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;

/** The carousel's paging rules, on three pages of 800 px. */
public class CarouselGroupTest {
    CarouselGroup carousel;
    /**
     * JUnit builds a new test instance for each test, so this list starts empty in every test.
     */
    final List<String> events = new ArrayList<>();

    @Before
    public void pages() {
        // The page width of 800 is why one page forward leaves the content group at x = -800.
        carousel = new CarouselGroup(new Group(), 800, 480, 800);
        for (int i = 0; i < 3; i++) carousel.addPage(new Actor());
        carousel.setListener(new CarouselListener() {
            public void onScrollStart() {
                events.add("start");
            }

            public void onPageChanged(int index, int pageCount) {
                events.add(index + "/" + pageCount);
            }
        });
    }

    private void settle() {
        // Thirty steps of 0.1 s give three seconds of act time, which the asserts rely on to see
        // the scroll come to rest.
        for (int i = 0; i < 30; i++) carousel.act(0.1f);
    }

    private void fling(float velocityX) {
        ((ActorGestureListener) carousel.getListeners().first()).fling(new InputEvent(), velocityX, 0, 0);
        settle();
    }

    @Test
    public void nextAndPreviousTurnOnePageAndStopAtTheEnds() {
        carousel.next();
        settle();
        assertEquals(1, carousel.getCurrentIndex());
        // One accepted step fires "start" at once, and "1/3" only when the scroll lands.
        assertEquals(List.of("start", "1/3"), events);
        assertEquals(-800, carousel.getContentGroup().getX(), 0f);

        carousel.next();
        // The first call targets page 2 and fires "start"; the second is past the last page and
        // adds no event, as the expected list at the end shows.
        carousel.next();
        settle();
        assertEquals(2, carousel.getCurrentIndex());

        // From page 2 the first two calls each fire "start" (to 1, then to 0) and the third, below
        // page 0, adds nothing; only the landing page is reported, as "0/3".
        for (int i = 0; i < 3; i++) carousel.previous();
        settle();
        assertEquals(0, carousel.getCurrentIndex());
        assertEquals(List.of("start", "1/3", "start", "2/3", "start", "start", "0/3"), events);
    }

    @Test
    public void scrollToIndexIgnoresAnIndexOutOfRange() {
        // Both indices lie outside 0..2, so neither call starts a scroll or fires any event.
        carousel.scrollToIndex(3);
        carousel.scrollToIndex(-1);
        settle();
        assertEquals(0, carousel.getCurrentIndex());
        assertEquals(List.of(), events);

        carousel.scrollToIndex(2);
        settle();
        assertEquals(2, carousel.getCurrentIndex());
    }

    @Test
    public void onlyAFlingFasterThanTheThresholdTurnsThePage() {
        // A negative velocity turns forward; at 900 nothing turns and at 1500 one page does, so
        // the default threshold lies between those speeds.
        fling(-900);
        assertEquals(0, carousel.getCurrentIndex());
        fling(-1500);
        assertEquals(1, carousel.getCurrentIndex());
        fling(-1500);
        assertEquals(2, carousel.getCurrentIndex());
        // On the last page a forward fling is ignored, and the index stays 2.
        fling(-1500);
        assertEquals(2, carousel.getCurrentIndex());
        fling(1500);
        assertEquals(1, carousel.getCurrentIndex());
        carousel.setFlingThreshold(2000);
        // With the threshold raised to 2000, a speed of 1500 no longer turns the page.
        fling(1500);
        assertEquals(1, carousel.getCurrentIndex());
    }
}
