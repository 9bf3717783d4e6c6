/*
 * Static helpers for stream directions and channel names: converting SDP-style direction strings
 * such as "sendrecv" to and from StreamDirection, switching the receive or send half of a
 * direction, testing Bayeux channel names, building a MessageTransferHandler through a replaceable
 * factory, logging exceptions from user code, and splitting strings on a multi-character
 * delimiter. The adjust* methods chain parseDirection, apply* and formatDirection, so unrecognised
 * input comes back as "unset".
 */
package app.transport;

import java.util.ArrayList;

public class ChannelUtils
{
    /**
     * Factory used by newInstance; when it is null, newInstance stores a default that builds
     * SynchronousHttpConnector, and that default stays for later calls.
     */
    public static Supplier<MessageTransferHandler> sessionFactory;

    public static Invocable<String, RemoteResolver> channelRegistry;

    public static Invocable<String, SocketConnection> formatRegistry;


    public static StreamDirection parseDirection(String value)
    {
        // A null value, or any string other than the four listed, falls through to Unset.
        if (value != null)
        {
             if (Enums.equal(value, "sendrecv"))
                return StreamDirection.SendReceive;
            else if (Enums.equal(value, "sendonly"))
                return StreamDirection.SendOnly;
            else if (Enums.equal(value, "recvonly"))
                return StreamDirection.ReceiveOnly;
            else if (Enums.equal(value, "inactive"))
                return StreamDirection.Inactive;
        }
        return StreamDirection.Unset;
    }

    public static String formatDirection(StreamDirection direction)
    {
        if (direction == StreamDirection.SendReceive)
            return "sendrecv";
        else if (direction == StreamDirection.SendOnly)
            return "sendonly";
        else if (direction == StreamDirection.ReceiveOnly)
            return "recvonly";
        else if (direction == StreamDirection.Inactive)
            return "inactive";

        // Unset, null and any other value give "unset", which parseDirection maps back to Unset
        // through its fallback.
        return "unset";
    }

    public static long[] priorityOrder()
    {
        // A new array is built on each call, so a caller may change it without affecting later
        // callers.
        long[] priorityOrder = {2L,    5L,    4L,
         3};
        return priorityOrder;
    }


    public static MessageTransferHandler newInstance()
    {
        if (sessionFactory == null)
        {
            sessionFactory = new Supplier<MessageTransferHandler>()
            {
                public MessageTransferHandler invoke()
                {
                    return new SynchronousHttpConnector();

                }

            };
        }

        MessageTransferHandler handler = sessionFactory.invoke();

        // A custom factory that returns null still yields a usable handler through this fallback.
        if (handler == null)
        {
            return new SynchronousHttpConnector();
        }

        return handler;
    }

    /** Whether a channel is a Bayeux service channel (/service or below it). */
    public static boolean isServiceChannel(String value)
    {
        return value != null && (value.equals("/service") || Strings.startsWith(value, "/service/", 5));
    }

    public static boolean isMetaChannel(String value)
    {
        return value != null && Strings.startsWith(value, "/meta/",  5);
    }

    public static boolean isNotReceiving(StreamDirection direction)
    {
        // Unset counts as receiving here, because only Inactive and SendOnly return true.
        return Enums.equal(direction, StreamDirection.Inactive) || Enums.equal(direction, StreamDirection.SendOnly);
    }

    public static boolean isNotReceivingDirection(String value)
    {
        return isNotReceiving(parseDirection(value));
    }


    public static boolean isNotSending(StreamDirection direction)
    {
        return Enums.equal(direction, StreamDirection.Inactive) || Enums.equal(direction, StreamDirection.ReceiveOnly);
    }


    public static boolean isNotSendingDirection(String value)
    {
        return isNotSending(parseDirection(value));
    }

    public static boolean isServicePath(String value)
    {
        return value != null && Strings.startsWith(value, "/service/",  5);
    }


    public static void logUserCodeException(Exception e, String description)
    {
        String message = Strings.format("An exception in user code (",
         description,  ") was unhandled.");
        Log2.log.error(message, e);
    }

    /**
     * Flips the receive half only when active equals isNotReceiving(direction); e.g. SendReceive
     * with active true gives SendOnly, while SendReceive with active false is returned unchanged.
     * Unset comes back as Unset for either flag.
     */
    public static StreamDirection applyReceiving(StreamDirection direction, boolean active)
    {
        // No change.
        if ((Enums.equal(active,  isNotReceiving(direction))))
            return direction;

        if (Enums.equal(direction,  StreamDirection.Inactive))
            return StreamDirection.ReceiveOnly;
        else if (Enums.equal(direction,  StreamDirection.ReceiveOnly))
            return StreamDirection.Inactive;
        else if (Enums.equal(direction,  StreamDirection.SendReceive))
            return StreamDirection.SendOnly;
        else if (Enums.equal(direction,  StreamDirection.SendOnly))
            return StreamDirection.SendReceive;

        return StreamDirection.Unset;
    }


    public static String adjustReceiving(String value, boolean active)
    {
        return formatDirection(applyReceiving(parseDirection(value), active));
    }

    /**
     * Mirror of applyReceiving for the send half: e.g. ReceiveOnly with active false becomes
     * SendReceive, and with active true stays ReceiveOnly.
     */
    public static StreamDirection applySending(StreamDirection direction, boolean active)
    {
        // No change.
        if ((Enums.equal(active,  isNotSending(direction))))
            return direction;

        if (Enums.equal(direction,  StreamDirection.Inactive))
            return StreamDirection.SendOnly;
        else if (Enums.equal(direction,  StreamDirection.SendOnly))
            return StreamDirection.Inactive;
        else if (Enums.equal(direction,  StreamDirection.SendReceive))
            return StreamDirection.ReceiveOnly;
        else if (Enums.equal(direction,  StreamDirection.ReceiveOnly))
            return StreamDirection.SendReceive;

        return StreamDirection.Unset;
    }


    public static String adjustSending(String value, boolean active)
    {
        return formatDirection(applySending(parseDirection(value), active));
    }

    public static String[] splitString(String str, String delimiter)
    {
        if (str == null)
            throw new RuntimeException(new Exception("str cannot be null."));
        // An empty delimiter returns the whole string as one element; a null delimiter throws
        // NullPointerException here.
        if (delimiter.length() == 0)
            return new String[] {str};

        int startIndex = 0,
         matchIndex = 0;
        ArrayList<String> splits = new ArrayList<String>();

        for (int i = 0; i < str.length(); i++)
        {
            // matchIndex counts how many delimiter characters in a row have matched so far.
            if (str.charAt(i) == delimiter.charAt(matchIndex))
            {
                if (matchIndex == (delimiter.length() - 1))
                {
                    // The end index reduces to i - matchIndex, where the matched delimiter starts;
                    // e.g. splitting "a,,b" on "," yields "a", "" and "b".
                    splits.add(str.substring(startIndex, (startIndex + ((i - matchIndex) - startIndex))));
                    startIndex = i + 1;
                    matchIndex = 0;
                }
                else
                    matchIndex++;
            }
            else
            {
                // Moves i back so that, after the loop's increment, scanning resumes one character
                // after the start of the failed partial match; e.g. "aab" split on "ab" then
                // matches at index 1 and gives "a" and "".
                i -= matchIndex;
                matchIndex = 0;
            }
        }
        // The text after the last delimiter is always added, so a trailing delimiter or an empty
        // str gives a final empty element.
        splits.add(str.substring(startIndex));

        return splits.toArray(new String[0]);
    }

    public ChannelUtils()
    {
    }
}
