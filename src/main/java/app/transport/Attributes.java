/*
 * Base for attribute sets filled from string key-value pairs, plus static helpers that report a
 * value only when it changed. Each diff helper returns its first argument when it differs from the
 * second, and an empty or null result when they match, so a caller keeps just the changes.
 */
package app.transport;

public abstract class Attributes
{
    /**
     * Only the key "id" is handled here; a null key or any other key is ignored.
     */
    public void setProperty(String key, String value)
    {
        if (key != null)
        {
            if (Booleans.areEqual(key, "id"))
            {
                id = IdGenerator2.deserializeString(value);
            }
        }
    }

    public String id;

    public static BinaryData booleanDiff(boolean value1, boolean value2)
    {
        // Both values are boxed for Booleans.areEqual; equal values give a BinaryData built from
        // null, which has no value set.
        if (Booleans.areEqual((Object)value1, (Object)value2))
        {
            return new BinaryData(null);
        }
        else
        {
            return new BinaryData(value1);
        }
    }

    public static IntStat intDiff(int value1, int value2)
    {
        if (value1 == value2)
        {
            return new IntStat(null);
        }
        else
        {
            return new IntStat(value1);
        }
    }

    public static LongStat longDiff(long value1, long value2)
    {
        if (value1 == value2)
        {
            return new LongStat(null);
        }
        else
        {
            return new LongStat(value1);
        }
    }

    public static String stringDiff(String value1, String value2)
    {
        if (Booleans.areEqual(value1, value2))
        {
            return null;
        }
        else
        {
            return value1;
        }
    }

    /**
     * The same reference, including both null, gives null, and so does value1.test(value2)
     * returning true. E.g. value1 null with value2 set returns value1, which is null.
     */
    public static <T extends Object & Filter<T>> T objectDiff(T value1, T value2)
    {
        if (value1 == value2)
        {
            return null;
        }

        if ((value1 != null) && (value2 != null))
        {
            if (value1.test(value2))
            {
                return null;
            }
        }

        return value1;
    }

    /**
     * Arrays of equal length are compared element by element with test, and the first mismatch
     * returns all of value1, so elements of value1 must be non-null. Different lengths or one null
     * array return value1.
     */
    public static <T extends Filter<T>> T[] diffArray(T[] value1, T[] value2)
    {
        if (value1 == value2)
        {
            return null;
        }

        if ((value1 != null) && (value2 != null) && (value2.length == value1.length))
        {
            for (int i = 0; i < value1.length; i++)
            {
                if (!value1[i].test(value2[i]))
                {
                    return value1;
                }
            }

            return null;
        }
        else
        {
            return value1;
        }
    }
}
