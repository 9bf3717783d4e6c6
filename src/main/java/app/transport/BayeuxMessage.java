/*
 * Represents one Bayeux message, with its channel, subscriptions, client and message ids, advice,
 * data, extensions and result fields, and reads it from JSON. Every setter calls setIsDirty(true)
 * once it has stored its value. parseMessages and parseMessage decode JSON through IdGenerator2,
 * filling a new message field by field with channel validation switched off, while setChannel
 * keeps subscriptions in step with the channel. Extension values such as the tag, auth token,
 * device id and stream id are kept as JSON text under fm.* keys in the extension map.
 */
package app.transport;

import java.util.ArrayList;
import java.util.Date;

public class BayeuxMessage extends ObservableBase {
    public Object lock = new Object();
    public String channel;
    public String[] subscriptions;
    /**
     * Default NotSet, which is also what parseConnectionType returns for an unknown name.
     */
    public TransportType connectionType = TransportType.NotSet;
    public String clientId;
    public String minimumVersion;
    public TransportType[] supportedConnectionTypes;
    public Advice advice;
    public String version;
    public String messageId;
    public String dataJson;
    public byte[] dataBytes;
    public String error;
    public String redirectUrl;
    public String streamRedirectUrl;
    public boolean successful;
    public DateValue timestamp = new DateValue();
    /** Whether channel names are checked as they are set; off while a message is read from JSON. */
    public boolean validating = true;
    /**
     * Never null: setExtensions swaps in an empty map for null, so callers of getExtensions need
     * no null check.
     */
    private JsonStringMap extensions = new JsonStringMap();

    public BayeuxMessage() {
    }

    /**
     * Validation is off while the channel is set, so a channel without a leading slash or
     * containing asterisks is stored without throwing; it is turned back on for later setters.
     */
    public BayeuxMessage(String channel) {
        this.validating = false;
        this.setChannel(channel);
        this.validating = true;
    }

    public JsonStringMap getExtensions() {
        return extensions;
    }

    public void setExtensions(JsonStringMap extensions) {
        this.extensions = extensions == null ? new JsonStringMap() : extensions;
        super.setIsDirty(true);
    }

    /** The data as JSON text. */
    public String getDataJson() {
        return dataJson;
    }

    /** The data as bytes, when it came as binary. */
    public byte[] getDataBytes() {
        return dataBytes;
    }

    /**
     * Clears dataBytes, so the message holds its data in only one form; setData and setDataText
     * come through here too.
     */
    public void setDataJson(String dataJson) {
        this.dataJson = dataJson;
        this.dataBytes = null;
        super.setIsDirty(true);
    }

    public void setError(String error) {
        this.error = error;
        super.setIsDirty(true);
    }

    public void setSuccessful(boolean successful) {
        this.successful = successful;
        super.setIsDirty(true);
    }

    /** The channel the application sees: a service channel less its /service prefix. */
    public String getApplicationChannel() {
        // Example: "/service/chat" gives "/chat", removing the eight characters of "/service"; any
        // other channel is returned unchanged.
        String channel = this.channel;
        return ChannelUtils.isServiceChannel(channel) ? channel.substring(8) : channel;
    }

    public String getTag() {
        // Reads the fm.tag extension and decodes it as a JSON string, returning an empty string
        // rather than null when the tag is missing or decodes to null.
        return IdGenerator2.deserializeString(this.getExtensions().getValue("fm.tag")) != null ? IdGenerator2.deserializeString(this.getExtensions().getValue("fm.tag")) : "";
    }

    public void setId(String id) {
        this.messageId = id;
        super.setIsDirty(true);
    }

    public String getFirstSubscription() {
        String[] subscriptions = this.subscriptions;
        // Null when subscriptions is null or empty.
        return subscriptions != null && subscriptions.length != 0 ? subscriptions[0] : null;
    }

    public MetaChannelType getMetaChannelType() {
        String channel = this.channel;
        // The seven /meta names are matched exactly first, and the mapping is not by name:
        // handshake gives Connect and connect gives Stream. Any service channel is Service, any
        // channel that is not a meta channel is Publish, and an unrecognized /meta channel is
        // Unknown.
        return Booleans.areEqual(channel, "/meta/handshake") ? MetaChannelType.Connect : (Booleans.areEqual(channel, "/meta/connect") ? MetaChannelType.Stream : (Booleans.areEqual(channel, "/meta/disconnect") ? MetaChannelType.Disconnect : (Booleans.areEqual(channel, "/meta/bind") ? MetaChannelType.Bind : (Booleans.areEqual(channel, "/meta/unbind") ? MetaChannelType.Unbind : (Booleans.areEqual(channel, "/meta/subscribe") ? MetaChannelType.Subscribe : (Booleans.areEqual(channel, "/meta/unsubscribe") ? MetaChannelType.Unsubscribe : (ChannelUtils.isServiceChannel(channel) ? MetaChannelType.Service : (!ChannelUtils.isMetaChannel(channel) ? MetaChannelType.Publish : MetaChannelType.Unknown))))))));
    }

    public void setData(BinaryData data) {
        // The data becomes the JSON text returned by IdGenerator2.serializeBoolean, replacing any
        // dataBytes.
        String json = IdGenerator2.serializeBoolean(data);
        this.setDataJson(json);
        super.setIsDirty(true);
    }

    public static int readInt(byte[] data, int offset) {
        // Returns -1 when fewer than four bytes remain from offset; for a 6-byte array, offset 2
        // decodes bytes 2 to 5 while offset 3 returns -1.
        if (data.length < offset + 4) {
            return -1;
        } else {
            return ByteCodec.decodeInt(data, offset, false);
        }
    }

    public static byte[] encodeInt(int value) {
        // Counterpart of readInt, passing the same false flag to ByteCodec.
        return ByteCodec.encodeInt(value, false);
    }

    public static BayeuxMessage[] parseMessages(String input) {
        // Each element of the JSON array reaches the callback as raw JSON text and is parsed on
        // its own by parseMessage.
        ArrayList<BayeuxMessage> list = IdGenerator2.deserializeObjectArray(input, new Callback2() {
            @Override
            public Object invoke(Object item) {
                String json = (String) item;
                return BayeuxMessage.parseMessage(json);
            }
        });
        // Null is passed through when IdGenerator2 returns no list.
        return list == null ? null : list.toArray(new BayeuxMessage[0]);
    }

    public static BayeuxMessage parseMessage(String payload) {
        // Builds a fresh BayeuxMessage and lets the assigner fill it one JSON field at a time;
        // unrecognized field names are skipped.
        return IdGenerator2.deserializeObject(payload, new ValueFactory() {
            @Override
            public Object invoke() {
                return new BayeuxMessage();
            }
        }, new FieldAssigner() {
            @Override
            public void invoke(Object target, Object key, Object rawValue) {
                BayeuxMessage message = (BayeuxMessage) target;
                String field = (String) key;
                String value = (String) rawValue;
                // Validation is off during each field so input with reserved or malformed channel
                // names is read without throwing; it is turned back on at the end of the callback.
                message.validating = false;
                if (field.equals("advice")) {
                    message.setAdvice(IdGenerator2.deserializeObject(value, new AdviceFactory(), new AdviceSetter()));
                } else if (field.equals("channel")) {
                    message.setChannel(IdGenerator2.deserializeString(value));
                } else if (field.equals("clientId")) {
                    message.setClientId(IdGenerator2.deserializeString(value));
                } else if (field.equals("connectionType")) {
                    message.setConnectionType(BayeuxMessage.parseConnectionType(value));
                } else if (field.equals("data")) {
                    // Data is kept as its trimmed raw JSON text rather than decoded; a null or
                    // empty value stores null.
                    message.setDataJson(!Strings.isNullOrEmpty(value) ? value.trim() : null);
                } else if (field.equals("error")) {
                    message.setError(IdGenerator2.deserializeString(value));
                } else if (field.equals("redirectUrl")) {
                    // Assigned directly, then the dirty flag is raised by hand as the setters do.
                    message.redirectUrl = IdGenerator2.deserializeString(value);
                    message.setIsDirty(true);
                } else if (field.equals("streamRedirectUrl")) {
                    message.streamRedirectUrl = IdGenerator2.deserializeString(value);
                    message.setIsDirty(true);
                } else if (field.equals("ext")) {
                    // Replaces the whole extension map; a null result becomes an empty map through
                    // setExtensions.
                    message.setExtensions(IdGenerator2.deserializeObject(value, new ExtensionFactory(), new ExtensionsAssigner()));
                } else if (field.equals("id")) {
                    message.setId(IdGenerator2.deserializeString(value));
                } else if (field.equals("minimumVersion")) {
                    message.setMinimumVersion(IdGenerator2.deserializeString(value));
                } else if (field.equals("subscription")) {
                    // Accepts a single JSON string or an array; an empty single string leaves
                    // subscriptions as they were. Whichever of channel and subscription comes
                    // later in the JSON decides the final subscriptions, because setChannel writes
                    // them too.
                    if (!value.startsWith("[")) {
                        String subscription = IdGenerator2.deserializeString(value);
                        if (!Strings.isNullOrEmpty(subscription)) {
                            message.setSubscriptions(new String[]{subscription});
                        }
                    } else {
                        message.setSubscriptions(IdGenerator2.deserializeStringArray(value));
                    }
                } else if (field.equals("successful")) {
                    BinaryData result = IdGenerator2.deserializeBoolean(value);
                    // False unless the value decodes to a boolean that is present and true.
                    message.setSuccessful(result.hasValue && result.value);
                } else if (field.equals("supportedConnectionTypes")) {
                    TransportType[] types = null;
                    // The array is split by hand: brackets removed, the rest split on commas and
                    // each piece decoded by parseConnectionType, so ["websocket","long-polling"]
                    // gives WebSocket then LongPolling and an unknown name gives NotSet. A null,
                    // "null" or unbracketed value leaves the types null.
                    if (!Strings.isNullOrEmpty(value) && !Booleans.areEqual(value, "null") && value.length() >= 2
                            && value.charAt(0) == '[' && value.charAt(value.length() - 1) == ']') {
                        String[] names = Strings.split(value.substring(1, value.length() - 2 + 1), new char[]{','});
                        types = new TransportType[names.length];
                        for (int i = 0; i < names.length; ++i) {
                            types[i] = BayeuxMessage.parseConnectionType(names[i]);
                        }
                    }

                    message.setSupportedConnectionTypes(types);
                } else if (field.equals("timestamp")) {
                    String text = IdGenerator2.deserializeString(value);
                    Date date = new Date();
                    if (!Strings.isNullOrEmpty(text)) {
                        // Expects a date and a time joined by T: three dash-separated numbers,
                        // then hours, minutes and seconds split by colons, with the seconds part
                        // holding exactly one dot; the part after the dot is ignored.
                        String[] parts = Strings.split(text, new char[]{'T'});
                        if (parts.length == 2) {
                            String datePart = parts[0];
                            String timePart = parts[1];
                            String[] dateParts = Strings.split(datePart, new char[]{'-'});
                            if (dateParts.length == 3) {
                                String yearText = dateParts[0];
                                String monthText = dateParts[1];
                                String dayText = dateParts[2];
                                String[] timeParts = Strings.split(timePart, new char[]{':'});
                                if (timeParts.length == 3) {
                                    String hourText = timeParts[0];
                                    String minuteText = timeParts[1];
                                    String[] secondParts = Strings.split(timeParts[2], new char[]{'.'});
                                    if (secondParts.length == 2) {
                                        String secondText = secondParts[0];

                                        boolean hasYear = false;
                                        int year;
                                        try {
                                            year = Integer.parseInt(yearText);
                                            hasYear = true;
                                        } catch (Exception e) {
                                            year = 0;
                                        }

                                        boolean hasMonth = false;
                                        int month;
                                        try {
                                            month = Integer.parseInt(monthText);
                                            hasMonth = true;
                                        } catch (Exception e) {
                                            month = 0;
                                        }

                                        boolean hasDay = false;
                                        int day;
                                        try {
                                            day = Integer.parseInt(dayText);
                                            hasDay = true;
                                        } catch (Exception e) {
                                            day = 0;
                                        }

                                        boolean hasHour = false;
                                        int hour;
                                        try {
                                            hour = Integer.parseInt(hourText);
                                            hasHour = true;
                                        } catch (Exception e) {
                                            hour = 0;
                                        }

                                        boolean hasMinute = false;
                                        int minute;
                                        try {
                                            minute = Integer.parseInt(minuteText);
                                            hasMinute = true;
                                        } catch (Exception e) {
                                            minute = 0;
                                        }

                                        boolean hasSecond = false;
                                        int second;
                                        try {
                                            second = Integer.parseInt(secondText);
                                            hasSecond = true;
                                        } catch (Exception e) {
                                            second = 0;
                                        }

                                        // The date is built only when all six numbers parse; any
                                        // mismatch in shape or number leaves the current time from
                                        // new Date().
                                        if (hasYear && hasMonth && hasDay && hasHour && hasMinute && hasSecond) {
                                            date = DateFactory.create(year, month, day, hour, minute, second);
                                        }
                                    }
                                }
                            }
                        }
                    }

                    message.timestamp = new DateValue(date);
                    message.setIsDirty(true);
                } else if (field.equals("version")) {
                    message.setVersion(IdGenerator2.deserializeString(value));
                }

                message.validating = true;
            }
        });
    }

    public void setAdvice(Advice advice) {
        this.advice = advice;
        super.setIsDirty(true);
    }

    public void setAuthToken(String authToken) {
        String json = IdGenerator2.serializeString(authToken);
        // Stored as serialized JSON text under fm.authToken in the extensions, the same pattern
        // setDeviceId, setStreamId and setBinaryPayload follow with their own fm.* keys.
        this.getExtensions().setValue("fm.authToken", json, false);
        this.setIsDirty(true);
        super.setIsDirty(true);
    }

    /**
     * Subscriptions follow the channel: a service channel subscribes to its name without the
     * /service prefix, any other non-meta channel to itself, and a meta channel leaves
     * subscriptions untouched.
     */
    public void setChannel(String channel) {
        this.channel = channel;
        String subscriptionChannel;
        if (ChannelUtils.isServiceChannel(channel)) {
            if (ChannelUtils.isServiceChannel(channel)) {
                subscriptionChannel = channel.substring(8);
            } else {
                subscriptionChannel = channel;
            }

            this.setSubscriptionChannel(subscriptionChannel);
        } else if (!ChannelUtils.isMetaChannel(channel)) {
            this.setSubscriptionChannel(channel);
        }

        super.setIsDirty(true);
    }

    public void setSubscriptionChannel(String channel) {
        // Null clears subscriptions. A channel must start with "/", hold no "*" and be neither a
        // meta nor a service channel; with validating on a failure throws a RuntimeException
        // naming the rule, with it off the channel is stored anyway as a one-element array.
        boolean validating = this.validating;
        String[] channels = null;
        String error = null;
        if (channel != null) {
            boolean valid;
            if (!Strings.startsWith(channel, "/", 5)) {
                error = "Channel must start with a forward-slash (/).";
                valid = false;
            } else if (Strings.indexOf(channel, "*", 5) >= 0) {
                error = "Channel may not contain asterisks (*).";
                valid = false;
            } else if (!ChannelUtils.isMetaChannel(channel) && !ChannelUtils.isServiceChannel(channel)) {
                valid = true;
            } else {
                error = "Channel is reserved.";
                valid = false;
            }

            if (validating && !valid) {
                throw new RuntimeException(new Exception(Strings.format("Invalid channel. {0}", error)));
            }

            channels = new String[]{channel};
        }

        this.subscriptions = channels;
        super.setIsDirty(true);
    }

    public void setSubscriptions(String[] channels) {
        // Applies the rules of setSubscriptionChannel to every entry and also rejects null
        // entries; with validating on the first bad entry throws and nothing is stored, with it
        // off the whole array is stored as given. A null array clears subscriptions.
        boolean validating = this.validating;
        if (channels != null) {
            for (String channel : channels) {
                String error;
                boolean valid;
                if (channel == null) {
                    error = "Channel is null.";
                    valid = false;
                } else if (!Strings.startsWith(channel, "/", 5)) {
                    error = "Channel must start with a forward-slash (/).";
                    valid = false;
                } else if (Strings.indexOf(channel, "*", 5) >= 0) {
                    error = "Channel may not contain asterisks (*).";
                    valid = false;
                } else if (!ChannelUtils.isMetaChannel(channel) && !ChannelUtils.isServiceChannel(channel)) {
                    error = null;
                    valid = true;
                } else {
                    error = "Channel is reserved.";
                    valid = false;
                }

                if (validating && !valid) {
                    throw new RuntimeException(new Exception(Strings.format("Invalid channel. {0}", error)));
                }
            }
        }

        this.subscriptions = channels;
        super.setIsDirty(true);
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
        super.setIsDirty(true);
    }

    public void setConnectionType(TransportType connectionType) {
        this.connectionType = connectionType;
        super.setIsDirty(true);
    }

    public void setDeviceId(String deviceId) {
        String json = IdGenerator2.serializeString(deviceId);
        this.getExtensions().setValue("fm.deviceId", json, false);
        this.setIsDirty(true);
        super.setIsDirty(true);
    }

    public void setBinaryPayload(BinaryData payload) {
        String json = IdGenerator2.serializeBoolean(payload);
        this.getExtensions().setValue("fm.dbin", json, false);
        this.setIsDirty(true);
        super.setIsDirty(true);
    }

    public void setMinimumVersion(String minimumVersion) {
        this.minimumVersion = minimumVersion;
        super.setIsDirty(true);
    }

    public void setStreamId(String streamId) {
        String json = IdGenerator2.serializeString(streamId);
        this.getExtensions().setValue("fm.streamId", json, false);
        this.setIsDirty(true);
        super.setIsDirty(true);
    }

    public void setSupportedConnectionTypes(TransportType[] supportedConnectionTypes) {
        this.supportedConnectionTypes = supportedConnectionTypes;
        super.setIsDirty(true);
    }

    public void setDataText(String text) {
        String json = IdGenerator2.serializeString(text);
        this.setDataJson(json);
        super.setIsDirty(true);
    }

    public void setVersion(String version) {
        this.version = version;
        super.setIsDirty(true);
    }

    public static TransportType parseConnectionType(String json) {
        // Takes JSON text, not a bare name: the value is decoded first, so the quoted "websocket"
        // maps to WebSocket; anything unrecognized or null gives NotSet.
        String name = IdGenerator2.deserializeString(json);
        if ("long-polling".equals(name)) {
            return TransportType.LongPolling;
        } else if ("callback-polling".equals(name)) {
            return TransportType.CallbackPolling;
        } else if ("websocket".equals(name)) {
            return TransportType.WebSocket;
        } else if ("iframe".equals(name)) {
            return TransportType.IFrame;
        } else {
            return "flash".equals(name) ? TransportType.Flash : TransportType.NotSet;
        }
    }

    public static String connectionTypeName(TransportType type) {
        // Reverse of parseConnectionType, returning the name as JSON string text; NotSet and any
        // other value serialize a null name.
        String name;
        if (type == TransportType.WebSocket) {
            name = "websocket";
        } else if (type == TransportType.LongPolling) {
            name = "long-polling";
        } else if (type == TransportType.CallbackPolling) {
            name = "callback-polling";
        } else if (type == TransportType.IFrame) {
            name = "iframe";
        } else if (type == TransportType.Flash) {
            name = "flash";
        } else {
            name = null;
        }

        return IdGenerator2.serializeString(name);
    }

}
