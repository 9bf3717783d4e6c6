/*
 * Tracks candidate pairs for connectivity checks in four collections that share one lock. The
 * ordered list keeps pairs by descending priority, inProgressMap and completedMap key pairs by
 * their string form, and pending is a retry queue. addCandidate registers a pair, updateCandidate
 * re-queues it according to its state, and nextWaiting hands out work from pending first and then
 * from ordered. clearAll closes the pairs in pending, ordered and completedMap and empties all
 * four.
 */
package app.transport;

import java.util.ArrayList;

public class TransactionQueue {
  public Object lock;
  public ArrayList<CandidatePair> pending;
  public TransportArrayAllocator ordered;
  public ObserverRegistry inProgressMap;
  public ObserverRegistry completedMap;

  public TransactionQueue(Object lock) {
    this.pending = new ArrayList<CandidatePair>();
    this.lock = lock;
    this.ordered = new TransportArrayAllocator(lock);
    this.inProgressMap = new ObserverRegistry(lock);
    this.completedMap = new ObserverRegistry(lock);
  }

  /**
   * Returns false only when the key already belongs to a different pair that is neither Closed nor
   * Failed; the new pair is then closed.
   */
  public boolean addCandidate(final CandidatePair pair) {


    // A server-reflexive local candidate is replaced by its base before the key is taken, so both
    // map to the same id.
    if (Booleans.isEqual(pair.localCandidate.type, CandidateType.ServerReflexive)) {
      pair.replaceLocal(((ReflexiveCandidate) pair.localCandidate).baseCandidate);
    }

    String id = pair.toString();
    ValueHolder3<CandidatePair> value = new ValueHolder3<CandidatePair>((CandidatePair)null);
    // A true result with value.value set is treated as an existing pair under the same key.
    if (this.inProgressMap.addIfAbsent(id, value)) {
      if (!value.value.equals(pair)) {
        // A Closed or Failed holder of the key is removed from ordered so the new pair takes its
        // place.
        if (Booleans.isEqual(value.value.state, CandidateState.Closed) || Booleans.isEqual(value.value.state, CandidateState.Failed)) {
          synchronized (this.ordered.lock) {
            this.ordered.items.remove(value.value);
            this.ordered.onChanged();
          }
        }
        else {
          pair.close();
          return false;
        }
      }
    }

    synchronized (this.lock) {
      boolean added = false;

      int index = 0;
      CandidatePair[] candidates = (CandidatePair[])this.ordered.getItems();
      // The pair is inserted before the first entry whose priority is not higher; with [9,7,5], a
      // new 7 lands at index 1, giving [9,7new,7,5].
      for (int i = 0; i < candidates.length; i++) {
        CandidatePair candidate = candidates[i];
        if (candidate.priority > pair.priority) {
          index++;
          continue;
        }

        synchronized (this.ordered.lock) {
          this.ordered.items.add(index, pair);
          this.ordered.onChanged();
        }

        added = true;
        break;
      }
      // An empty list, or one where every priority is higher, puts the pair at the end.
      if (added == false) {
        this.ordered.add(pair);
      }
      // Accepted pairs become Waiting and overwrite any earlier entry under the same id in
      // inProgressMap.
      pair.setState(CandidateState.Waiting);
      synchronized (this.inProgressMap.lock) {
        this.inProgressMap.map.put(id, pair);
        this.inProgressMap.rebuildValues();
      }
    }
    return true;
  }

  /**
   * With wrapsController, a New pair is reset and re-added, and its key is registered in
   * completedMap. Once accepted it is Waiting, so the next check also queues it. InProgress and
   * Failed pairs are queued and set back to Waiting. Without wrapsController, any pair that has
   * not Succeeded is queued and re-added.
   */
  public void updateCandidate(CandidatePair candidatePair, boolean wrapsController) {
    if (wrapsController)
    {
      if (Booleans.isEqual(candidatePair.state, CandidateState.New))
      {
        candidatePair.request = null;
        candidatePair.setNominated(false);
        this.addCandidate(candidatePair);

        synchronized (this.lock)
        {
          final String id = candidatePair.toString();
          this.completedMap.register(id);
        }
      }
      if (Booleans.isEqual(candidatePair.state, CandidateState.Waiting)) {
        synchronized (this.lock) {
          if (!pending.contains(candidatePair)) {
            pending.add(candidatePair);
          }
        }
      } else if (Booleans.isEqual(candidatePair.state, CandidateState.InProgress)) {
        // Stop the outgoing requests of binding command.
        if (candidatePair.transaction != null) {
          // The cast requires the transaction's command to be a BindingCommand.
          BindingCommand binding = (BindingCommand) candidatePair.transaction.command;
          binding.stopped = true;
        }
        synchronized (this.lock) {
          if (!pending.contains(candidatePair)) {
            pending.add(candidatePair);
          }
        }
        candidatePair.setState(CandidateState.Waiting);
      } else if (Booleans.isEqual(candidatePair.state, CandidateState.Failed)) {
        synchronized (this.lock) {
          if (!pending.contains(candidatePair)) {
            pending.add(candidatePair);
          }
        }
        candidatePair.setState(CandidateState.Waiting);
      }
    }
    else if (!Booleans.isEqual(candidatePair.state, CandidateState.Succeeded)) {
      if (Booleans.isEqual(candidatePair.localCandidate.type, CandidateType.Relayed)) {
        candidatePair.resetRelay();
      }

      synchronized (this.lock) {
        if (!pending.contains(candidatePair)) {
          pending.add(candidatePair);
        }
      }

      candidatePair.setNominated(false);
      this.addCandidate(candidatePair);
    }
  }

  public void clearAll() {
    synchronized (this.lock) {
      for (CandidatePair candidatePair : this.pending) {
        candidatePair.close();
      }
      this.pending.clear();

      CandidatePair[] candidates = (CandidatePair[])this.ordered.getItems();
      for (CandidatePair candidatePair : candidates) {
        candidatePair.close();
      }
      this.ordered.clear();

      // inProgressMap entries are cleared without a close call of their own.
      this.inProgressMap.clear();

      candidates = (CandidatePair[])this.completedMap.getValues();
      for (CandidatePair candidatePair : candidates) {
        candidatePair.close();
      }
      this.completedMap.clear();
    }
  }

  /**
   * The value found in inProgressMap seeds the holder passed to completedMap, and that holder's
   * final value is returned.
   */
  public CandidatePair findCandidate(IceCandidate local, IceCandidate remote){
    String key = CandidatePair.keyFor(local, remote);

    // check inProgress first
    ValueHolder3<CandidatePair> value = new ValueHolder3<CandidatePair>((CandidatePair)null);
    this.inProgressMap.addIfAbsent(key, value);

    // find in completedMap
    value = new ValueHolder3<CandidatePair>(value.value);
    this.completedMap.addIfAbsent(key, value);
    return value.value;
  }

  public boolean hasSucceeded() {
    synchronized (this.lock) {
      CandidatePair[] candidates = (CandidatePair[])this.ordered.getItems();
      for (CandidatePair candidatePair : candidates) {
        if (Booleans.isEqual(candidatePair.state, CandidateState.Succeeded)) {
          return true;
        }
      }
    }
    return false;
  }

  /**
   * Returns the ordered pairs first, then pending and completed pairs whose key is absent from
   * inProgressMap.
   */
  public CandidatePair[] getAllCandidates() {
    ArrayList<CandidatePair> candidates = new ArrayList<CandidatePair>();
    synchronized (this.lock) {
      java.util.Collections.addAll(candidates, (CandidatePair[])this.ordered.getItems());

      for (CandidatePair candidate : this.pending) {
        String id = candidate.toString();

        if (!this.inProgressMap.map.containsKey(id)) {
          candidates.add(candidate);
        }
      }

      CandidatePair[] completedCandidates = (CandidatePair[])this.completedMap.getValues();
      for (CandidatePair candidate : completedCandidates) {
        String id = candidate.toString();
        if (!this.inProgressMap.map.containsKey(id)) {
          candidates.add(candidate);
        }
      }
    }
    return candidates.toArray(new CandidatePair[0]);
  }

  /**
   * Returns true for an empty list, or when every ordered pair is in a state other than
   * InProgress, Succeeded, Waiting or New.
   */
  public boolean hasNoActive() {
    synchronized (this.lock) {
      for (CandidatePair candidatePair : (CandidatePair[])this.ordered.getItems()) {
        if (Booleans.isEqual(candidatePair.state, CandidateState.InProgress) || Booleans.isEqual(candidatePair.state, CandidateState.Succeeded) || Booleans.isEqual(candidatePair.state, CandidateState.Waiting) || Booleans.isEqual(candidatePair.state, CandidateState.New)) {
          return false;
        }
      }
    }

    return true;
  }

  /**
   * Scans pending up to and including the first Waiting pair and removes every scanned entry, so
   * non-Waiting pairs ahead of it leave the queue. For [Failed A, Waiting B, Waiting C], B is
   * returned and [C] remains. If pending has no Waiting pair, the first Waiting pair in ordered is
   * returned and stays in the list.
   */
  public CandidatePair nextWaiting() {
    boolean found = false;
    CandidatePair candidate = null;

    synchronized (this.lock)
    {
      ArrayList<CandidatePair> duplicates = new ArrayList<CandidatePair>();
      for (int i = 0; i < pending.size() && !found; ++i) {
        if (Booleans.isEqual(pending.get(i).state, CandidateState.Waiting)) {
          candidate = pending.get(i);
          duplicates.add(candidate);
          found = true;
        }
        else
          duplicates.add(pending.get(i));
      }
      // remove every entry that was scanned
      for (CandidatePair can : duplicates) {
        pending.remove(can);
      }
    }
    if(found)
      return candidate;

    else {
      synchronized (this.lock) {
        for (CandidatePair candidatePair : (CandidatePair[])this.ordered.getItems()) {
          if (Booleans.isEqual(candidatePair.state, CandidateState.Waiting)) {
            return candidatePair;
          }
        }
        return null;
      }
    }

  }

  /**
   * A New pair is added first, and the return value is that addCandidate result. Any other state
   * returns false. In every case the key leaves completedMap and the pair's request is cleared.
   */
  public boolean removeCandidate(CandidatePair pair) {
    boolean needsNotice = false;
    synchronized (this.lock) {
      if (Booleans.isEqual(pair.state, CandidateState.New)) {
        needsNotice = this.addCandidate(pair);
      }

      String id = pair.toString();

      synchronized (this.completedMap.lock) {
        AsciiDecoder.removeKey(this.completedMap.map, id);
        this.completedMap.rebuildValues();
      }
    }
    pair.request = null;
    return needsNotice;
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    synchronized (this.lock) {
      CandidatePair[] candidates = (CandidatePair[])this.ordered.getItems();
      for (CandidatePair candidatePair : candidates) {
        sb.append(Strings.concat((candidatePair.toString()), ("\n")));
      }

      candidates = (CandidatePair[])this.completedMap.getValues();
      for (CandidatePair candidatePair : candidates) {
        sb.append(Strings.concat((candidatePair.toString()), ("\n")));
      }
    }

    // Ordered pairs are printed first, then completed ones, one per line, with the final newline
    // trimmed.
    return Strings.trimEnd(sb.toString(), new char[]{'\n'});
  }
}
