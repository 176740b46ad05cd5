/*
 * Callbacks from a carousel: scrolling started, and settled on a 0-based page index.
 */
package com.ixvonia.level;

public interface CarouselListener {
    void onScrollStart();
    void onPageChanged(int index, int pageCount);
}
