/*
 * Orders sessions by calling compareTo on their start times, through a stateless shared instance.
 */
package app.ui.guide.schedule;

import com.brivivel.android.app.model.features.items.Session;

import java.util.Comparator;

public final class SessionStartTimeComparator implements Comparator {
    public static final SessionStartTimeComparator instance = new SessionStartTimeComparator();

    @Override
    public final int compare(Object o1, Object o2) {
        Session session = (Session) o1;
        Session session2 = (Session) o2;
        return session.startTime().compareTo(session2.startTime());
    }
}
