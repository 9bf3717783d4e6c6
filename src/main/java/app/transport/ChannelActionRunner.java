/*
 * Invokes every close listener registered on the channel, in list order.
 */
package app.transport;

import fm.lanvozo.Channel;
import fm.lanvozo.IAction0;

import java.util.ArrayList;

public class ChannelActionRunner implements IAction0 {

    public final Channel channel;

    public ChannelActionRunner(Channel channel) {
        this.channel = channel;
    }

    @Override
    public void invoke() {
        // A copy is iterated, so a listener that edits closeListeners does not disturb the loop.
        ArrayList<IAction0> actions = new ArrayList(channel.closeListeners);
        for (IAction0 action : actions) {
            action.invoke();
        }
    }
}
