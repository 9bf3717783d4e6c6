/*
 * Two-argument function that casts both arguments to FecFrame and returns FecContext.compareFrames
 * applied to them.
 */
package app.transport;

public class FecListener implements BinaryFunction
{
    public Object invoke(Object o, Object o2)
    {
        return FecContext.compareFrames((FecFrame)o, (FecFrame)o2);
    }

    public FecListener(FecContext fecContext)
    {
    }
}
