package com.ixvonia.main;

/**
 * Drawable resource ids.
 */
public final class ImageIds {
    /**
     * Must match the id generated for the drawable, or the lookup fails.
     */
    public static final int ICON_IMAGE
            = 2130837504;

}
