/*
 * Holds one integer constant used as a layout resource id.
 */
package com.ixvonia.main;

/**
 * Resource ids.
 */
public final class MenuIds {
    public static final int MENU_LAYOUT
            = 2130903040;

}
