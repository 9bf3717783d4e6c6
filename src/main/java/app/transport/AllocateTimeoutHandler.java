/*
 * Callback that casts its parameter to a TrackedEvent and passes it, with the stored manager, to
 * StreamSocketManager.sendAllocateTimedOut; getId returns a fixed name for that target.
 */
package app.transport;

public class AllocateTimeoutHandler implements ActionCallback
{
    public AllocateTimeoutHandler(StreamSocketManager manager)
    {
        this.manager = manager;
    }

    public void invoke(Object parameter)
    {
        TrackedEvent e = (TrackedEvent)parameter;
        StreamSocketManager.sendAllocateTimedOut(manager, e);
    }

    public final StreamSocketManager manager;

    public String getId()
    {
        return "fm.lanvozo.IceStreamSocketManager.sendAllocateTimedOut";
    }
}
