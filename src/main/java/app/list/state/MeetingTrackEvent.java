/*
 * Holds one event's size, its left and top padding, and five sparse tables of booleans, ints,
 * longs, strings and doubles, all set once in the constructor and read through public final
 * fields.
 */
package app.list.state;

import android.util.SparseArray;
import android.util.SparseBooleanArray;
import android.util.SparseIntArray;

import androidx.collection.LongSparseArray;

public class MeetingTrackEvent {

    public final int width;
    public final int height;
    public final int paddingLeft;
    public final int paddingTop;
    public final SparseBooleanArray flags;
    public final SparseIntArray ints;
    public final LongSparseArray<Long> longs;
    public final SparseArray<String> strings;
    public final SparseArray<Double> doubles;
    public MeetingTrackEvent(
            int width,
            int height,
            int paddingLeft,
            int paddingTop,
            SparseBooleanArray flags,
            SparseIntArray ints,
            LongSparseArray longs,
            SparseArray strings,
            SparseArray doubles,
            LayoutOptions layoutOptions
    ) {
        this.width = width;
        this.height = height;
        this.paddingLeft = paddingLeft;
        this.paddingTop = paddingTop;
        // The tables are kept by reference and not copied, so changes made later through the
        // caller's references show up in this event.
        this.flags = flags;
        this.ints = ints;
        this.longs = longs;
        this.strings = strings;
        this.doubles = doubles;
    }
}
