/*
 * Groups the user-event parts of the store: a reducer over an immutable dexx Set of event ids, an
 * action creator for adding one id, and an epic holder that passes a Persister into
 * UserEventsEpic. State starts empty and grows with add. rehydrate can restore it from saved ids,
 * and removeAll resets it to empty without using the persister.
 */
package com.brivivel.android.app.data.reductor;


import com.brivivel.android.app.dagger.annotations.ForApplication;
import com.brivivel.android.app.data.reductor.meta.GlobalAppEpic;
import com.brivivel.android.app.persistance.Persister;
import com.brivivel.android.app.persistance.StorageKeys;
import app.epics.UserEventsEpic;
import com.github.andrewoma.dexx.collection.Set;
import com.github.andrewoma.dexx.collection.Sets;
import com.yheriatovych.reductor.Action;
import com.yheriatovych.reductor.Reducer;
import com.yheriatovych.reductor.annotations.ActionCreator;

public interface Events {

    abstract class UserEventsReducer implements Reducer<Set<String>> {
        public static UserEventsReducer create() {
            return new UserEventsReducerImpl();
        }

        public Set<String> initialState() {
            return Sets.of();
        }

        public Set<String> add(Set<String> state, String id) {
            // The dexx set's add returns a new set and leaves the old state unchanged, which is
            // why rehydrate reassigns s on each add.
            return state.add(id);
        }

        public Set<String> removeAll(Set<String> state, Persister persister) {
            return initialState();
        }

        public Set<String> rehydrate(Set<String> state, Persister persister) {
            // The saved value is a java.util.Set that is copied id by id into a dexx set. When
            // nothing is saved, the current state is kept rather than cleared.
            java.util.Set<String> savedEvents = persister.load(StorageKeys.USER_EVENTS);

            if (savedEvents != null) {
                Set<String> s = Sets.of();
                for (String eventId : savedEvents) {
                    s = s.add(eventId);
                }
                return s;
            }

            return state;
        }

    }

    @ActionCreator
    interface UserEventsActions {
        String ADD_EVENTS = "USER_EVENTS_ADD";

        @ActionCreator.Action(ADD_EVENTS)
        Action add(String eventId);
    }

    class UserEventsEpics {

        public GlobalAppEpic saveUserEvents(@ForApplication Persister persister) {
            return new UserEventsEpic(persister);
        }
    }
}
