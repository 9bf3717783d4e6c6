/*
 * Reads profile status strings and maps email-verification JSON values during Jackson
 * deserialization. isPrecreated is true for accepted, issued, rejected and precreated; claimed,
 * any other value and null give false. isPrecreatedShowable is false only for issued and rejected.
 * The deserializers map blank or non-string tokens to a default instead of failing.
 */
package com.brivivel.android.app.utils;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JsonDeserializer;

import java.io.IOException;
import java.util.Locale;

public class ProfileUtils {
    public static final String PRECREATED_INVITE_STATUS = "precreated";
    public static final String ISSUED_INVITE_STATUS = "issued";
    public static final String REJECTED_INVITE_STATUS = "rejected";
    public static final String ACCEPTED_INVITE_STATUS = "accepted";
    public static final String CLAIMED_INVITE_STATUS = "claimed";

    public enum EmailVerified {verified, unverified, skipped, pending};

    /**
     * Check if user has pre-created profile
     * */
    public static boolean isPrecreated(String userStatus) {
        if (userStatus == null) return false;

        switch (userStatus) {
            case ACCEPTED_INVITE_STATUS:
            case ISSUED_INVITE_STATUS:
            case REJECTED_INVITE_STATUS:
            case PRECREATED_INVITE_STATUS:
                return true;
        }
        return false;
    }

    /**
     * If the user is pre-created then check if the profile is hidden or not
     * */
    public static boolean isPrecreatedShowable(String userStatus) {
        if (userStatus == null) return true;
        switch (userStatus) {
            case ISSUED_INVITE_STATUS:
            case REJECTED_INVITE_STATUS:
                return false;
        }
        return true;
    }

    public static boolean isVerified(String mailVerified) {
        // mailVerified must not be null, because a switch on a null String throws
        // NullPointerException. Only the exact lowercase "unverified" gives false.
        switch (mailVerified) {
            case "unverified":
                return false;
        }
        return true;
    }

    public static boolean isAbleToChat(String chatAvailability ) {
        // Returns true for any argument, null included.
        return true;
    }

    public static class EmailVerifiedDeserializer extends com.fasterxml.jackson.databind.JsonDeserializer<EmailVerified> {
        @Override
        public EmailVerified deserialize(JsonParser jp, DeserializationContext ctxt) throws IOException {
            if (jp.getCurrentToken() == JsonToken.VALUE_STRING) {
                String emailVerified = jp.getText().trim();
                if (!emailVerified.isEmpty()) {
                    // The text is trimmed and lowercased before the lookup, so " Verified " maps
                    // to verified. A value that matches no constant makes valueOf throw
                    // IllegalArgumentException.
                    return EmailVerified.valueOf(emailVerified.toLowerCase(Locale.ENGLISH));
                }
            }

            return EmailVerified.unverified;
        }
    }

    public static class VerifiedDeserializer extends com.fasterxml.jackson.databind.JsonDeserializer<Boolean> {
        @Override
        public Boolean deserialize(JsonParser jp, DeserializationContext ctxt) throws IOException {
            if (jp.getCurrentToken() == JsonToken.VALUE_STRING) {
                String mailVerified = jp.getText().trim();
                if (!mailVerified.isEmpty()) {
                    // The match is case-sensitive, so "Unverified" counts as verified here.
                    return isVerified(mailVerified);
                }
            }

            return Boolean.TRUE;
        }
    }
}
