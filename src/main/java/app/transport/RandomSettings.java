/*
 * Holds randomization settings with these defaults: disabled, limit 15, step 1 and Random mode.
 */
package app.transport;

/**
 * Holds randomization settings.
 */
public class RandomSettings {

    public int limit = 15;

    public boolean enabled = false;

    public int step = 1;

    public RandomMode mode = RandomMode.Random;
}
