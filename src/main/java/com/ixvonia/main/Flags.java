/*
 * Holds one compile-time boolean constant, fixed at true.
 */
package com.ixvonia.main;

/**
 * Feature flags.
 */
public final class Flags {
	
    public static final boolean ENABLED = true;
}
