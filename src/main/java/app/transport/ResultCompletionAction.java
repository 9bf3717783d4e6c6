/*
 * Runs with a Response2. It checks the response info's key and value with Check.checkNotNull and
 * the owner's context connection with Objects.requireNonNull, which throws NullPointerException on
 * null, then completes the response.
 */
package app.transport;

import fm.lanvozo.IAction1;

import java.util.Objects;

public class ResultCompletionAction implements IAction1 {

    public final RequestDispatchAction owner;

    public ResultCompletionAction(RequestDispatchAction owner) {
        this.owner = owner;
    }

    @Override
    public void invoke(Object arg) {
        // Any other argument type throws ClassCastException before any check runs.
        Response2 response = (Response2) arg;
        ChannelConnection connection = this.owner.context.connection;
        Check.checkNotNull(response.info.getKey());
        Objects.requireNonNull(connection);
        ChannelConnection sameConnection = this.owner.context.connection;
        Check.checkNotNull(response.info.getValue());
        Objects.requireNonNull(sameConnection);
        String str = this.owner.context.connection.label;
        // The response is completed before the final check.
        response.complete();
        Objects.requireNonNull(this.owner.context.connection);
    }

}
