/*
 * Read-only accessors for an item's title, priority, timestamp and index.
 */
package app.chat.ui;

public interface SortableItem {
    String getTitle();
    int getPriority();
    long getTimeStamp();
    int getIndex();
}
