package app.transport;

/**
 * All three arrays stay null until a caller assigns them.
 */
public class KeyMaterial 
{
    public byte keyBytes[] = null;
    public byte ivBytes[] = null;
    public byte macBytes[] = null;
}
