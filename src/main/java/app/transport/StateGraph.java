package app.transport;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Objects;

/**
 * A generic graph for representing state transitions.
 *
 * @param <T> The type of state values to model using a graph.
 */
public abstract class StateGraph<T> {
	/**
	 * States are keyed by the decimal string of toIndex; lock guards the edge and node tables.
	 */
	public HashMap<String, ArrayList<TransitionCallback>> transitionHandlers = new HashMap<String, ArrayList<TransitionCallback>>();
	public HashMap<String, ArrayList<String>> transitions = new HashMap<String, ArrayList<String>>();
	public HashMap<String, HashMap<String, Boolean>> reachability = new HashMap<String, HashMap<String, Boolean>>();
	public ArrayList<String> nodes = new ArrayList<String>();
	public Object lock = new Object();
	public int current;
	public long lastTime = -1;
	public long elapsed = -1;

	/**
	 * Initializes a new instance of {@link StateGraph}.
	 * @param initial
	 */
	public StateGraph(T initial) {
		// The first setCurrent only records lastTime, so the elapsed time stays -1 until the first
		// transition.
		setCurrent(toIndex(initial));
	}

	/**
	 * Adds a transition between one state and another.
	 * @param from
	 * @param to
	 */
	public void addTransition(T from, T to) {
		// Keys are decimal strings, e.g. index 3 becomes "3".
		String first = (Integer.valueOf(toIndex(from))).toString();
		String second = (Integer.valueOf(toIndex(to))).toString();
		synchronized (lock) {
			ArrayList<String> states = null;
			if (transitions.containsKey(first)) {
				states = transitions.get(first);
			} else {
				states = new ArrayList<String>();
				transitions.put(first, states);
			}
			// Duplicate edges are ignored.
			if (!states.contains(second)) {
				states.add(second);
			}
			// Register both states as nodes
			if (!nodes.contains(first)) {
				nodes.add(first);
			}
			if (!nodes.contains(second)) {
				nodes.add(second);
			}
			// Reachability is rebuilt in full on every added edge, walking from each node.
			computeReachability();
		}
	}

	/**
	 * Checks whether the current state can transition directly to the given state.
	 * @param val
	 */
	public boolean canTransitionTo(T val) {
		String v = (Integer.valueOf(toIndex(val))).toString();
		synchronized (lock) {
			ArrayList<String> states = null;
			String c = (Integer.valueOf(current)).toString();
			if (transitions.containsKey(c)) {
				states = transitions.get(c);
			} else {
				// A state with no outgoing edges allows no transition.
				return false;
			}
			return states.contains(v);
		}
	}

	/**
	 * For each node, maps every node to whether a path of one or more edges reaches it. A node
	 * reaches itself only through a cycle.
	 */
	public final void computeReachability() {
		reachability.clear();
		for (String from : nodes) {
			HashMap<String, Boolean> map = new HashMap<String, Boolean>();
			for (String to : nodes) {
				map.put(to, false);
			}
			markReachable(from, map);
			reachability.put(from, map);
		}
	}

	public final void markReachable(String from, HashMap<String, Boolean> map) {
		ArrayList<String> states = null;
		if (transitions.containsKey(from)) {
			states = transitions.get(from);
		} else {
			return;
		}
		for (String state : states) {
			// Marking before recursing stops cycles from looping forever.
			if (!map.get(state)) {
				map.put(state, true);
				markReachable(state, map);
			}
		}
	}

	/**
	 * Gets the elapsed time of the last transition in milliseconds.
	 * @return
	 */
	public long getElapsedTime() {
		if (elapsed == -1) {
			return -1;
		} else {
			// Ticks over 10000 give milliseconds, e.g. 25000000 ticks is 2500 ms.
			return (elapsed / 10000);
		}
	}

	/**
	 * Gets the current state.
	 * @return
	 */
	public T getCurrent() {
		return fromIndex(current);
	}
	public final void setCurrent(int v) {
		long now = ElapsedTimer.nowTicks();
		if (lastTime != -1) {
			// Measured between the two most recent state changes, not from the start.
			elapsed = now - lastTime;
		}
		lastTime = now;
		current = v;
	}

	/**
	 * Transitions to a new current state.
	 * @param to
	 * @return
	 */
	public boolean transitionTo(T to) {
		synchronized (lock) {
			// canTransitionTo takes the same lock again, which Java monitors allow.
			if (!canTransitionTo(to)) {
				return false;
			}
			setCurrent(toIndex(to));
			failPendingTransitions();
			return true;
		}
	}

	/**
	 * Settles pending transitions up until the current state.
	 */
	public final void failPendingTransitions() {
		for (String to : transitionHandlers.keySet()) {
			if (Enums.areEqual((Integer.valueOf(current)).toString(), to)) {
				Iterator<TransitionCallback> iterator = transitionHandlers.get(to).iterator();
				if (iterator.hasNext()) {
					Objects.requireNonNull(iterator.next());
					throw null;
				}
				AsciiDecoder.removeKey(transitionHandlers, to);
			} else if (!reachability.get((Integer.valueOf(current)).toString()).get(to)) {
				Iterator<TransitionCallback> iterator = transitionHandlers.get(to).iterator();
				if (iterator.hasNext()) {
					TransitionCallback handler = iterator.next();
					new Exception(MessageFormat.format("Cannot transition to state {0}.", to.toString()));
					Objects.requireNonNull(handler);
					throw null;
				}
				AsciiDecoder.removeKey(transitionHandlers, to);
			}
		}
	}

	/**
	 * Converts a state value to its index.
	 * @param state
	 * @return
	 */
	public abstract int toIndex(T state);

	/**
	 * Converts a state index to its state value.
	 * @param index
	 * @return
	 */
	public abstract T fromIndex(int index);

}
