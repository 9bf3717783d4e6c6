/*
 * Mutable wrapper for an Entry array; the no-argument constructor leaves items null.
 */
package app.transport;

public class EntryArrayHolder {
    public Entry[] items;

    public EntryArrayHolder()
    {
    }

    public EntryArrayHolder(Entry[] value)
    { 
        this.items = value;
    }
}
