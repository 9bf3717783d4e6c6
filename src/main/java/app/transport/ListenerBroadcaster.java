/*
 * Relays each CandidateInfo it receives to every action in the owning RtpSender's listeners list.
 */
package app.transport;

import fm.lanvozo.IAction1;

import java.util.ArrayList;

public class ListenerBroadcaster implements IAction1
{
    public final RtpSender owner;

    public ListenerBroadcaster(RtpSender owner)
    {
        this.owner = owner;
    }

    public void invoke(Object arg1) 
    {
        CandidateInfo candidateInfo = (CandidateInfo)arg1;

        // Iterating a snapshot keeps the loop unaffected if a listener changes the owner's list
        // while being called.
        ArrayList<IAction1> listenerListCopy = new ArrayList<IAction1>(this.owner.listeners);
        for (IAction1 listener : listenerListCopy)
        {
            listener.invoke(candidateInfo);
        }
    }
}
