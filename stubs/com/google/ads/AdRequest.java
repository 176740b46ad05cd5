package com.google.ads;

/**
 * Stand-in for the old AdMob SDK's ad request, which here carries no targeting.
 */
public class AdRequest {
}
