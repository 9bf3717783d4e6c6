/*
 * Routes each Norlarix action to the matching NorlarixReducer method by its type string, reading
 * arguments from the action's values array by position.
 */
package com.brivivel.android.app.data.reductor.meta;

import com.brivivel.android.app.model.briefcase.Briefcase;
import com.brivivel.android.app.persistance.Persister;
import com.yheriatovych.reductor.Action;

import java.util.List;

public class NorlarixReducerImpl extends Norlarix.NorlarixReducer {

  @Override
  public Norlarix.State reduce(Norlarix.State state, Action action) {
    // A null incoming state is replaced by initial() before dispatch, so every branch works on a
    // real state.
    state = state != null ? state : initial();

    // The case strings must match the constants in NorlarixActions exactly; unknown types leave
    // the state as it is.
    switch (action.type) {
      case "META_ACTION_REHYDRATE": {
        // Payload casts follow the action creator's parameter order; a values entry of another
        // type throws ClassCastException here.
        return rehydrate(state, (Persister) action.values[0]);
      }
      case "NORLARIX_UPDATED": {
        // The list cast is unchecked, so the element types are not verified at this point.
        return update(state, (List<Briefcase>) action.values[0]);
      }
      case "NORLARIX_UPDATE_REV": {
        return updateBriefcaseRevision(state, (String) action.values[0], (String) action.values[1]);
      }
      case "NORLARIX_ADD_LOCAL": {
        return addLocal(state, (Briefcase) action.values[0]);
      }
      case "NORLARIX_ADD": {
        return add(state, (Briefcase) action.values[0]);
      }
      case "NORLARIX_SYNC": {
        return sync(state);
      }
      case "NORLARIX_SYNC_FAIL": {
        return syncFail(state);
      }
      default: {
        return state;
      }
    }
  }
}
