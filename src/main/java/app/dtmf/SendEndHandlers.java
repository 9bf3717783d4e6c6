package app.dtmf;

import fm.lanvozo.IAction1;

import java.util.ArrayList;

/**
 * The handlers told when a DTMF tone is sent and when its sending ends.
 */
public class SendEndHandlers {
	public final ArrayList<IAction1> sendHandlers = new ArrayList<IAction1>();
	public final ArrayList<IAction1> endHandlers = new ArrayList<IAction1>();
}
