/*
 * Plain pair of long bounds; the constructor does not check their order.
 */
package app.transport;

public class Interval
{
    public long start;
    public long end;

    public Interval(long start, long end)
    {
        this.start = start;
        this.end = end;
    }
}
