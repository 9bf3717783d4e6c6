/*
 * Orders ChatMessageItem objects by createTime, oldest first; the adapter passed to the
 * constructor is ignored.
 */
package app.chat.threads;

import java.util.Comparator;

public class MessageTimeComparator implements Comparator {

    public MessageTimeComparator(ThreadMessageAdapter adapter) {
    }

    @Override
    public int compare(Object first, Object second) {
        ChatMessageItem firstItem = (ChatMessageItem) first;
        ChatMessageItem secondItem = (ChatMessageItem) second;
        long firstTime = firstItem.createTime;
        long secondTime = secondItem.createTime;
        // Explicit comparisons avoid the overflow that casting the difference of two longs to an
        // int could cause.
        if (firstTime < secondTime) {
            return -1;
        }
        if (firstTime > secondTime) {
            return 1;
        }
        return 0;
    }
}
