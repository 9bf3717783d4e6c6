/*
 * Zips a session id with the access settings state into a pair holding the session id first and
 * the access hash second, through one shared instance.
 */
package app.session.access;

import android.util.Pair;

import com.brivivel.android.app.data.reductor.meta.AccessSettings;

import io.reactivex.rxjava3.functions.BiFunction;

public final class SessionAccessPairer implements BiFunction<String, AccessSettings.State, Pair<String, String>> {

    public static final SessionAccessPairer INSTANCE = new SessionAccessPairer();

    @Override
    public Pair<String, String> apply(String sessionId, AccessSettings.State settings) {
        return Pair.create(sessionId, settings.accessHash());
    }
}
