/*
 * Listens for NotifyHost change events and passes each event's payload, together with the
 * NotifyHost given at construction, to the static NotifyHost.handleChange.
 */
package app.chat.threads;

public class ChangeForwarder implements NotifyHost.ChangeEvent.ChangeListener {
    public final NotifyHost owner;

    public ChangeForwarder(NotifyHost notifyFragment) {
        this.owner = notifyFragment;
    }

    public void onChanged(NotifyHost.ChangeEvent evt) {
        NotifyHost.handleChange(owner, evt.payload);
    }
}
