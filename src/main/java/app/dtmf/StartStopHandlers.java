package app.dtmf;

import fm.lanvozo.IAction1;

import java.util.ArrayList;

/**
 * The handlers told when a received DTMF tone starts and when it stops.
 */
public class StartStopHandlers {
	public final ArrayList<IAction1> startHandlers = new ArrayList<IAction1>();
	public final ArrayList<IAction1> stopHandlers = new ArrayList<IAction1>();
}
