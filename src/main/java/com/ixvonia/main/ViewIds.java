/*
 * Holds two integer view resource id constants: container and root.
 */
package com.ixvonia.main;

/**
 * Resource ids.
 */
public final class ViewIds {
    public static final int VIEW_CONTAINER
            = 2130968576;

    public static final int VIEW_ROOT
            = 2130968577;
}
