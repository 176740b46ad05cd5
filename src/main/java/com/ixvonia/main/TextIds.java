/*
 * Holds two integer resource id constants, for the logo and the message.
 */
package com.ixvonia.main;

/**
 * Resource ids.
 */
public final class TextIds {
    public static final int LOGO_IMAGE
            = 2131034112;
        
    public static final int MESSAGE_TEXT
            = 2131034113;
}
