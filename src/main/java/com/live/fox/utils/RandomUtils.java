package com.live.fox.utils;

import java.util.Random;

/**
 * Random numbers for the "pick for me" buttons of the lottery dialogs.
 */
public final class RandomUtils {
    private static final Random RANDOM = new Random();

    private RandomUtils() {
    }

    /** A number from min to max, both included; randomInt(0, 99) gives a two-digit pick. */
    public static int randomInt(int min, int max) {
        return min + RANDOM.nextInt(max - min + 1);
    }
}
