package app.transport;

/**
 * Plain holder for a curve's A and B coefficients and seed, each null until assigned.
 */
public class EcCurve 
{
    public byte coefficientA[] = null;
    public byte coefficientB[] = null;
    public byte seed[] = null;
}
