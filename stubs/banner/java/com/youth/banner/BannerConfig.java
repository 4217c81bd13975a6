/*
 * Stand-in for the banner library 1.4 (com.youth.banner), which no registry serves for the support
 * library: the indicator styles of a Banner.
 */
package com.youth.banner;

public class BannerConfig {
    public static final int NOT_INDICATOR = 0;
    public static final int CIRCLE_INDICATOR = 1;
    public static final int NUM_INDICATOR = 2;
}
