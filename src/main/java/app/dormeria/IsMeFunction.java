/*
 * Turns a canEdit flag into a boolean stream by combining the fragment's user attendee stream with
 * its hub settings updates; the debug log records each flag it receives.
 */
package app.dormeria;

import com.brivivel.android.app.fragments.profiles.DormeRiaFragment;
import com.brivivel.android.app.model.attendee.Attendee;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Function;
import timber.log.Timber;

public final class IsMeFunction implements Function<Boolean, Observable<Boolean>> {
    public final DormeRiaFragment fragment;

    public IsMeFunction(DormeRiaFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Observable<Boolean> apply(Boolean canEdit) {
            Timber.d("Is it Me You looking for %s", new Object[]{canEdit});
            // False canEdit yields a single false; true re-emits on every attendee or settings
            // change, giving true in admin mode whatever the attendee, otherwise true only when
            // the attendee value is present.
            return canEdit
                    ? Observable.combineLatest(fragment.userAttendeeProvider.attendeeObservable(),
                    fragment.appSettingsProvider.hubSettingsUpdates(),
                    (attendee, hubSettings) ->
                            hubSettings.adminMode ? true : attendee.isPresent())
                    : Observable.just(false);
    }
}
