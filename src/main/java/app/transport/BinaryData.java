package app.transport;

/**
 * An optional boolean value.
 */
public class BinaryData
{
    public boolean hasValue;
    public boolean value;

    public BinaryData()
    {

    }

    public BinaryData(boolean value)
    {
        this.hasValue = true;
        this.value = value;
    }

    /**
     * This overload leaves hasValue false when given null. booleanDiff passes null here to mean no value.
     */
    public BinaryData(Boolean value)
    {
        if (value != null)
        {
            this.hasValue = true;
            this.value = value;
        }
    }

    @Override
    public String toString() {
        // An absent value prints "False", the same as a present false.
        return (hasValue && value ? "True" : "False");
    }
}
