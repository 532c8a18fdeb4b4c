package com.ibm.hcup.util;

import java.util.Random;

/**
 * Provides a consistent mechanism to obtain the next virtually random number.
 * Allows for sporadic system tests that failed to be re-played with the same seed.
 *
 */
public class RandomFactory {

    // Stores the seed that each newly-created instance will receive from
    // this class.
    private static long __seed = System.currentTimeMillis();

    /**
     * Sets the seed of the RandomFactory. Will be used to seed any new instances
     * that are returned.
     *
     * @param seed the seed to set.
     */
    public static void setSeed(long seed) {
        __seed = seed;
    }

    /**
     * Returns the seed that is currently being used to seed new Random objects.
     *
     * @return the seed that is being used to seed new Random objects.
     */
    public static long getSeed() {
        return __seed;
    }

    /**
     * Factory method that returns a new object of type Random, seeded with the
     * current seed for this factory.
     *
     * @return a newly-created Random object, seeded with the current seed.
     */
    public static Random createRandom() {
        return new Random(__seed);
    }
}
