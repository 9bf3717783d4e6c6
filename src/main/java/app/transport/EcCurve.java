package app.transport;

/**
 * All three arrays stay null until a caller assigns them.
 */
public class EcCurve 
{
    public byte keyBytes[] = null;
    public byte ivBytes[] = null;
    public byte macBytes[] = null;
}
