/*
 * Session state carrying a description, a label, and callbacks for open and message events.
 */
package app.transport;

import fm.lanvozo.IAction1;

public class SendRequest extends BaseSessionState {
    public String description;
    public String label;
    public IAction1<RemoteTrackEvent> onOpen;
    public IAction1<DataChannelEvent> onMessage;
}
