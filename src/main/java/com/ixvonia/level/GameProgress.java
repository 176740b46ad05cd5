package com.ixvonia.level;

/**
 * Progress over the whole game; the level screens open the finish screen once four levels are
 * completed.
 */
public class GameProgress {
    /**
     * Static, so the count lasts across screens until the process ends.
     */
    public static int completedLevels;
}
