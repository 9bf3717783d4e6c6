/*
 * Orders profile sessions so that the current session comes first and all others follow by token.
 */
package app.settings.listeners;

import com.brivivel.android.app.model.profile.ProfileSession;

import java.util.Comparator;

public final class SessionComparator implements Comparator {
    public static final SessionComparator INSTANCE = new SessionComparator();

    public int compare(Object o1, Object o2) {
        ProfileSession profileSession = (ProfileSession) o1;
        ProfileSession profileSession2 = (ProfileSession) o2;
        // Example: with tokens "b" and "a" and neither session current, the result is "a" then
        // "b"; a current session sorts ahead of either.
        if (profileSession.current()) {
            return -1;
        }
        return profileSession2.current() ? 1 : profileSession.token().compareTo(profileSession2.token());
    }
}
