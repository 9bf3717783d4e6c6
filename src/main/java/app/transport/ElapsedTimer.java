package app.transport;

public class ElapsedTimer
{
    public long startNanos = 0;

    public long stopNanos = 0;

    /**
     * Gets the current time in 100-nanosecond ticks.
     * @return The current ticks.
     */
    public static long nowTicks()
    {
        return System.nanoTime() / 100;
    }

    /**
     * Gets the elapsed time in milliseconds.
     * @return The elapsed milliseconds.
     */
    public long elapsedSeconds()
    {
        long seconds = 0;
        // A zero start means the timer never started, which gives 0. A zero stop means it is still
        // running, so the current time is used.
        if (startNanos != 0)
        {
            if (stopNanos == 0)
            {
                seconds = (System.nanoTime() - startNanos) / 100;
            }
            else
            {
                seconds = (stopNanos - startNanos) / 100;
            }
        }

        // Converts 100-ns ticks to milliseconds. For example, 25,000,000 ns is 250,000 ticks,
        // which gives 25.
        seconds /= 10000;

        return seconds;
    }

    /**
     * Starts the timer.
     */
    public void start()
    {
        startNanos = System.nanoTime();
        // Clearing stop makes a restarted timer report running time again.
        stopNanos = 0;
    }

    /**
     * Stops the timer.
     */
    public void stop()
    {
        stopNanos = System.nanoTime();
    }
}
