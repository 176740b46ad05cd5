/*
 * Declares an empty final class with no constants or methods.
 */
package com.ixvonia.main;

public final class StyleIds {
}
