/*
 * Implements IBOAssistant; the constructor discards its id, so instances hold no state.
 */
package app.meeting;

import us.zoom.sdk.IBOAssistant;

public class BOAssistantImpl implements IBOAssistant {

    public BOAssistantImpl(long id) {
    }
}
