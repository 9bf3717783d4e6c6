package app.sip.pbx;

import java.util.Observable;

/**
 * Tells the phone screen of selection changes in the history and voicemail lists: a Boolean
 * (something is checked), or an Integer (2 all checked, 0 not all).
 */
public class PhoneStateNotifier extends Observable {
    public static final PhoneStateNotifier instance = new PhoneStateNotifier();
    public static final PhoneStateNotifier observable = instance;

    @Override
    public void notifyObservers(Object arg) {
        setChanged();
        super.notifyObservers(arg);
    }
}
