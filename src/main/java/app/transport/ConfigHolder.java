package app.transport;

/**
 * Mutable holder for one handle. The field can be replaced after construction.
 */
public class ConfigHolder
{
    public ConfigHolder(RandomAccessFileHandle value)
    {
        this.value = value;
    }

    public RandomAccessFileHandle value;
}
