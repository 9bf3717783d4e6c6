/*
 * Mutable holder for one RandomAccessFile reference, set by the constructor.
 */
package app.transport;

public class ConfigHolder
{
    public ConfigHolder(java.io.RandomAccessFile value)
    {
        this.value = value;
    }

    public java.io.RandomAccessFile value;
}
