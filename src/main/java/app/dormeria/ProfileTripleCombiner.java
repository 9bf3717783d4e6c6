/*
 * Combines four values into a triple of attendee, hub settings and the set of strings, dropping
 * the Integer fourth argument; each call builds a new Triple even when only that Integer differs
 * from the last call.
 */
package app.dormeria;

import com.brivivel.android.app.model.attendee.Attendee;
import com.brivivel.android.app.model.settings.HubSettings;
import com.brivivel.android.app.utils.Triple;

import io.reactivex.rxjava3.functions.Function4;

import java.util.Set;

public final class ProfileTripleCombiner implements Function4<Attendee, HubSettings, Set<String>, Integer, Triple<Attendee, HubSettings, Set<String>>> {

    public static final ProfileTripleCombiner instance = new ProfileTripleCombiner();

    @Override
    public Triple<Attendee, HubSettings, Set<String>> apply(Attendee attendee, HubSettings settings, Set<String> hiddenKeys, Integer f2IconsChangeLoops) {
            return Triple.create(attendee, settings, hiddenKeys);
        }
}
