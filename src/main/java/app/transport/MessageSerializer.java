/*
 * Copies a BayeuxMessage's fields into a string-keyed map, adding a key only when its field is
 * set. Most string fields go through IdGenerator2.serializeString. Advice and ext go through
 * IdGenerator2.serialize with a map filler. Data, connectionType, successful and
 * supportedConnectionTypes are stored as plain strings built here.
 */
package app.transport;

import fm.lanvozo.IAction2;

import java.util.Date;
import java.util.HashMap;

public final class MessageSerializer implements IAction2 {
    public void invoke(Object a, Object b) {
        BayeuxMessage message = (BayeuxMessage) a;
        HashMap<String, Object> dict = (HashMap<String, Object>) b;

        // Null fields are skipped rather than written as null, so a missing key means the field
        // was unset.
        if (message.clientId != null) {
            dict.put("clientId", IdGenerator2.serializeString(message.clientId));
        }

        // Each date part is zero-padded, the year to four digits and the others to two. For
        // example, year 987 becomes "0987" and month 3 becomes "03".
        if (message.timestamp.hasValue()) {
            String rfcDateTime = null;
            if (message.timestamp.hasValue()) {
                String year = Integer.valueOf(DateFactory.getYear(message.timestamp.value)).toString();
                String month = Integer.valueOf(DateFactory.getMonth(message.timestamp.value)).toString();
                String days = Integer.valueOf(DateFactory.getDay(message.timestamp.value)).toString();
                String hours = Integer.valueOf(DateFactory.getHour(message.timestamp.value)).toString();
                String minutes = Integer.valueOf(DateFactory.getMinute(message.timestamp.value)).toString();
                String seconds = Integer.valueOf(DateFactory.getSecond(message.timestamp.value)).toString();

                while (year.length() < 4) {
                    year = Strings.concat("0", year);
                }
                while (month.length() < 2) {
                    month = Strings.concat("0", month);
                }
                while (days.length() < 2) {
                    days = Strings.concat("0", days);
                }
                while (hours.length() < 2) {
                    hours = Strings.concat("0", hours);
                }
                while (minutes.length() < 2) {
                    minutes = Strings.concat("0", minutes);
                }
                while (seconds.length() < 2) {
                    seconds = Strings.concat("0", seconds);
                }

                // The fraction is always ".00" and no zone suffix is added. For example, hour 7,
                // minute 4 and second 9 give "T07:04:09.00".
                rfcDateTime = Strings.formatArgs("{0}-{1}-{2}T{3}:{4}:{5}.00", new Object[]{year, month, days, hours, minutes, seconds});
            }

            dict.put("timestamp", IdGenerator2.serializeString(rfcDateTime));
        }

        if (message.advice != null) {
            dict.put("advice", IdGenerator2.serialize(message.advice, new AdviceMapFiller()));
        }

        if (message.channel != null) {
            dict.put("channel", IdGenerator2.serializeString(message.channel));
        }

        // Stored as the name from connectionTypeName without serializeString, and omitted when
        // NotSet.
        if (!Booleans.areEqual(message.connectionType, TransportType.NotSet)) {
            dict.put("connectionType", BayeuxMessage.connectionTypeName(message.connectionType));
        }

        // The data JSON is inserted as it is, not serialized again.
        if (message.getDataJson() != null) {
            dict.put("data", message.getDataJson());
        }

        if (message.error != null) {
            dict.put("error", IdGenerator2.serializeString(message.error));
        }

        if (message.redirectUrl != null) {
            dict.put("redirectUrl", IdGenerator2.serializeString(message.redirectUrl));
        }

        if (message.streamRedirectUrl != null) {
            dict.put("streamRedirectUrl", IdGenerator2.serializeString(message.streamRedirectUrl));
        }

        // ext appears only when the extensions map holds at least one entry.
        if (message.getExtensions().values.size() > 0) {
            dict.put("ext", IdGenerator2.serialize(message.getExtensions(), new ReportMapFiller()));
        }

        if (message.messageId != null) {
            dict.put("id", IdGenerator2.serializeString(message.messageId));
        }

        if (message.minimumVersion != null) {
            dict.put("minimumVersion", IdGenerator2.serializeString(message.minimumVersion));
        }

        // subscription is written only for Subscribe or Unsubscribe meta channels, even when other
        // messages carry subscriptions.
        if (message.subscriptions != null && (Booleans.areEqual(message.getMetaChannelType(), MetaChannelType.Subscribe) || Booleans.areEqual(message.getMetaChannelType(), MetaChannelType.Unsubscribe))) {
            dict.put("subscription", IdGenerator2.serializeStringArray(message.subscriptions));
        }

        // A false value leaves the key absent, so the ternary always yields "true".
        if (message.successful) {
            dict.put("successful", message.successful ? "true" : "false");
        }

        if (message.supportedConnectionTypes != null) {
            String[] array = new String[message.supportedConnectionTypes.length];

            for (int ii = 0; ii < message.supportedConnectionTypes.length; ii++) {
                TransportType transport = message.supportedConnectionTypes[ii];
                array[ii] = BayeuxMessage.connectionTypeName(transport);
            }

            // The names are joined by commas inside brackets without further serialization. For
            // example, two types give "[name1,name2]" and an empty array gives "[]".
            dict.put("supportedConnectionTypes", Strings.concatAll("[", Strings.join(",", array), "]"));
        }

        if (message.version != null) {
            dict.put("version", IdGenerator2.serializeString(message.version));
        }

    }
}
