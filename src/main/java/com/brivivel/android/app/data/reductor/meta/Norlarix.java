/*
 * Defines the norlarix part of state: a list of briefcases plus a view state whose sync flag marks
 * a running sync, together with its action creators, epics and reducer. A NORLARIX_SYNC action
 * sets the flag in the reducer and triggers the sync epic. That epic loads remote briefcases newer
 * than the newest local revision, merges them with the local list, and emits an update action that
 * stores the merged list and clears the flag. It then uploads briefcases that have no revision.
 * Other actions add a briefcase, replace the list, or change one briefcase's revision by id.
 */
package com.brivivel.android.app.data.reductor.meta;

import app.epics2.BriefcaseRevComparator;
import app.epics2.BriefcaseSaveFunction2;
import app.epics2.BriefcaseSyncFunction;
import app.epics2.NorlarixAddEpic;
import app.epics2.NorlarixMergeFunction;
import app.epics2.NorlarixSyncFailFunction;
import app.epics2.DelayedPersistEpic;
import com.yheriatovych.reductor.observable.rxjava3.ActionTypePredicate;

import com.brivivel.android.app.dagger.annotations.ForApplication;
import com.brivivel.android.app.model.briefcase.Briefcase;
import com.brivivel.android.app.model.briefcase.UnknownBriefcase;
import com.brivivel.android.app.persistance.Persister;
import com.brivivel.android.app.persistance.StorageKeys;
import com.brivivel.android.app.providers.retroapi.RpcApi;
import com.brivivel.android.app.utils.Utils;
import com.brivivel.android.app.utils.rx.RxUtils;
import com.yheriatovych.reductor.Action;
import com.yheriatovych.reductor.Actions;
import com.yheriatovych.reductor.Reducer;
import com.yheriatovych.reductor.Store;
import com.yheriatovych.reductor.annotations.ActionCreator;

import io.reactivex.rxjava3.core.Observable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public interface Norlarix {
  /**
   * Both properties are set through the builder. Initial and rehydrate make norlarix an empty list
   * when nothing is stored, but update stores whatever list the action carried.
   */
  abstract class State {

    public abstract List<Briefcase> norlarix();

    public abstract ViewState viewState();

    public static Builder builder() {
      return new AutoValue_Norlarix_State.Builder();
    }

    public abstract Builder toBuilder();

    public abstract static class Builder {
      public abstract Builder norlarix(List<Briefcase> norlarix);

      public abstract State build();

      public abstract Builder viewState(ViewState viewState);
    }
  }

  /**
   * Holds only the sync flag: the sync reducer step sets it true, while update and syncFail set it
   * back to false.
   */
  abstract class ViewState {
    public abstract boolean sync();

    public static Builder builder() {
      return new AutoValue_Norlarix_ViewState.Builder();
    }

    public static ViewState empty() {
      return builder().sync(false).build();
    }

    public abstract static class Builder {
      public abstract Builder sync(boolean b);

      public abstract ViewState build();
    }
  }

  /**
   * Reductor action creator: each method yields an Action with the matching type constant and its
   * arguments as values, in parameter order. NorlarixReducerImpl switches on these same strings.
   */
  @ActionCreator
  interface NorlarixActions {
    String NORLARIX_UPDATED = "NORLARIX_UPDATED";
    String NORLARIX_UPDATE_REV = "NORLARIX_UPDATE_REV";
    String NORLARIX_ADD_LOCAL = "NORLARIX_ADD_LOCAL";
    String NORLARIX_ADD = "NORLARIX_ADD";
    String NORLARIX_SYNC = "NORLARIX_SYNC";
    String NORLARIX_SYNC_FAIL = "NORLARIX_SYNC_FAIL";

    @ActionCreator.Action(NORLARIX_UPDATED)
    Action update(List<Briefcase> infoStates);

    @ActionCreator.Action(NORLARIX_UPDATE_REV)
    Action updateBriefcaseRevision(String id, String rev);

    @ActionCreator.Action(NORLARIX_ADD_LOCAL)
    Action addLocal(Briefcase context);

    @ActionCreator.Action(NORLARIX_ADD)
    Action add(Briefcase context);

    @ActionCreator.Action(NORLARIX_SYNC)
    Action sync();

    @ActionCreator.Action(NORLARIX_SYNC_FAIL)
    Action syncFail();
  }

  class NorlarixEpics {
    /**
     * concatMap handles one NORLARIX_SYNC at a time, so a sync requested while another runs waits
     * until the earlier one has finished its uploads.
     */
    public GlobalAppEpic sync(@ForApplication RpcApi api) {
      return new GlobalAppEpic() {
        @Override
        public Observable<Object> run(Observable<Action> actions, Store<GlobalAppState> store) {
          // toList waits for every loaded briefcase before merging. onErrorReturn sits after
          // flatMap, so a failure in loading, merging or uploading ends only this inner stream,
          // with one item from NorlarixSyncFailFunction, and the outer action stream keeps
          // running. Actions already emitted, such as the update, stay emitted.
          return actions
              .filter(new ActionTypePredicate(Norlarix.NorlarixActions.NORLARIX_SYNC))
              .concatMap(briefCaseSync -> {
                // The local list is read when the action is handled. For a null or empty list the
                // last revision passed on is null; otherwise it is the rev of the briefcase that
                // BriefcaseRevComparator ranks highest.
                final List<Briefcase> localNorlarix = store.getState().norlarix().norlarix();
                // Load norlarix changed since the newest local revision and merge them with the local ones
                return syncAllNorlarix(api,
                    localNorlarix == null || localNorlarix.size() == 0 ? null
                        : Collections.max(localNorlarix, BriefcaseRevComparator.instance).rev())
                    .toList()
                    .toObservable()
                    .map(loaded -> (List<Briefcase>) new NorlarixMergeFunction(localNorlarix).apply(loaded))
                    .flatMap(updateNorlarix -> Observable.concat(
                        // Update the in-memory store

                        Observable.just(actionCreator.update(updateNorlarix)),
                        // Upload local added ones
                        uploadIfNeeded(updateNorlarix, api)
                    ))
                    // On fail state must go back
                    .onErrorReturn(NorlarixSyncFailFunction.instance);
              });
        }

        // Hands the last revision, a BriefcaseSyncFunction page loader and Briefcase::rev as the
        // revision extractor to RxUtils.loadAllfromLastRev, and returns its briefcase stream
        // unchanged.
        private Observable<Briefcase> syncAllNorlarix(final RpcApi api, final String lastRev) {
          return RxUtils.<Briefcase>loadAllfromLastRev(lastRev,
              new BriefcaseSyncFunction(api),
              Briefcase::rev);
        }

        // Example: for [A with rev "3", B with an empty rev, C an UnknownBriefcase with an empty
        // rev], only B is uploaded. Uploads go through flatMap, so they can overlap and their
        // resulting actions can arrive in any order.
        private Observable<Action> uploadIfNeeded(List<Briefcase> norlarix, RpcApi api) {
          final List<Briefcase> norlarixToUpload = new ArrayList<>();
          for (Briefcase briefcase : norlarix) {
            // Unknown norlarix are never uploaded, even without a revision.
            if (briefcase instanceof UnknownBriefcase) continue;
            if (Utils.isEmpty(briefcase.rev())) norlarixToUpload.add(briefcase);
          }

          // With nothing to upload the stream completes at once, so the concat in sync ends right
          // after the update action.
          if (norlarixToUpload.isEmpty()) return Observable.empty();

          return Observable.fromIterable(norlarixToUpload)
              .flatMap(new BriefcaseSaveFunction2(api));
        }
      };
    }

    /**
     * Each call creates a new DelayedPersistEpic over the given persister.
     */
    public GlobalAppEpic cacheNorlarix(@ForApplication Persister persister) {
      return new DelayedPersistEpic(persister);
    }

    /**
     * Each call creates a new NorlarixAddEpic over the given api.
     */
    public GlobalAppEpic saveAddedBriefcase(@ForApplication RpcApi api) {
      return new NorlarixAddEpic(api);
    }
  }

  /**
   * Shared action creator built once by Actions.from from NorlarixActions. The sync epic uses it
   * to build its update action.
   */
  Norlarix.NorlarixActions actionCreator = Actions.from(Norlarix.NorlarixActions.class);

  /**
   * Holds the state transitions. NorlarixReducerImpl supplies reduce and routes each action type
   * to one of these methods.
   */
  abstract class NorlarixReducer implements Reducer<Norlarix.State> {

    public static NorlarixReducer create() {
      return new NorlarixReducerImpl();
    }

    @Override
    public abstract State reduce(Norlarix.State state, Action action);

    /**
     * Only the list is replaced; the view state is kept from the incoming state.
     */
    public Norlarix.State rehydrate(Norlarix.State state, Persister persister) {
      // A missing stored list becomes an empty list, so norlarix() is not null after
      // rehydration.
      final List<Briefcase> norlarix = persister.load(StorageKeys.NORLARIX);
      return state.toBuilder()
          .norlarix(norlarix == null ? Collections.emptyList() : norlarix)
          .build();
    }

    /**
     * Stores the given list as it is, without copying, and ends any sync by setting the flag to
     * false.
     */
    public State update(State state, List<Briefcase> norlarix) {
      return state.toBuilder()
          .norlarix(norlarix)
          .viewState(ViewState.builder().sync(false).build())
          .build();
    }

    /**
     * Copies the list, replaces the first briefcase whose id equals briefCaseId with a copy
     * carrying newRev, and stops. Example: ids [a, b] with id b and rev "7" give [a, b with rev
     * "7"]. When no id matches, the same state object comes back. Every briefcase id must be
     * non-null, since equals is called on each.
     */
    public Norlarix.State updateBriefcaseRevision(Norlarix.State state, String briefCaseId, String newRev) {
      final List<Briefcase> oldNorlarix = new ArrayList<>(state.norlarix());
      for (int i = 0; i < oldNorlarix.size(); i++) {
        Briefcase briefcase = oldNorlarix.get(i);
        if (briefcase.id().equals(briefCaseId)) {
          oldNorlarix.set(i, briefcase.toBuilder().rev(newRev).build());
          state = state.toBuilder().norlarix(oldNorlarix).build();
          break;
        }

      }
      return state;
    }

    /**
     * Upsert by id that moves the briefcase to the end. Only the first entry with the same id is
     * removed before the new one is appended, so [a, b, c] plus a new b gives [a, c, b].
     */
    private State addToState(State state, Briefcase briefcase) {
      final ArrayList<Briefcase> newNorlarix = new ArrayList<>(state.norlarix());
      int index = -1;
      for (int i = 0; i < newNorlarix.size(); i++) {
        if (newNorlarix.get(i).id().equals(briefcase.id())) {
          index = i;
          break;
        }
      }
      if (index != -1) {
        newNorlarix.remove(index);
      }
      newNorlarix.add(briefcase);
      return state.toBuilder().norlarix(newNorlarix).build();
    }

    public Norlarix.State add(Norlarix.State state, Briefcase briefcase) {
      return addToState(state, briefcase);
    }

    /**
     * Same state change as add. The two differ only in action type, which epics can filter on.
     */
    public Norlarix.State addLocal(Norlarix.State state, Briefcase briefcase) {
      return addToState(state, briefcase);
    }

    /**
     * Marks a sync as running; the list stays as it is until an update action replaces it.
     */
    public Norlarix.State sync(Norlarix.State state) {
      return state.toBuilder()
          .viewState(ViewState.builder().sync(true).build())
          .build();
    }

    /**
     * Clears the sync flag but keeps the list, so briefcases added while the sync ran remain.
     */
    public Norlarix.State syncFail(Norlarix.State state) {
      return state.toBuilder()
          .viewState(ViewState.empty())
          .build();
    }

    /**
     * Starting state used when reduce receives null: an empty list and sync set to false.
     */
    public State initial() {
      return State.builder()
          .norlarix(Collections.emptyList())
          .viewState(ViewState.empty())
          .build();
    }
  }
}
