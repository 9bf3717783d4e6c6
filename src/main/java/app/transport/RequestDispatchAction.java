package app.transport;

import fm.lanvozo.IAction1;

/**
 * Casts the payload to Response2 and hands it to the context's outer handler, along with resolve
 * and reject actions.
 */
public class RequestDispatchAction implements IAction1  {
    public final RequestProcessor.RequestContext context;

    public RequestDispatchAction(RequestProcessor.RequestContext context)
    {
        this.context = context;
    }

    @Override
    public void invoke(Object obj)
    {
        Response2 message = (Response2) obj;
        // Both actions are built around this instance, so they can reach the captured context.
        context.outer.handler.H(message).c(new RequestResolveAction(this), new RequestRejectAction(this));
    }
}
