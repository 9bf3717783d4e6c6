/*
 * Holds one signed-in session of a profile as an immutable value: whether it is the current
 * session, its name, token, platform and latest activity time. name, token and platform must be
 * non-null, latestActivity may be null, and equality and hashing cover all five fields.
 */
package com.brivivel.android.app.model.profile;

import java.util.Date;

public abstract class $$AutoValue_ProfileSession extends ProfileSession {

    private final boolean current;
    private final String name;
    private final String token;
    private final String platform;
    /**
     * The Date is kept by reference, so changing the caller's Date object later changes this
     * value's equals and hashCode results.
     */
    private final Date latestActivity;

    public $$AutoValue_ProfileSession(
            boolean current,
            String name,
            String token,
            String platform,
            Date latestActivity) {
        // current is a primitive and needs no check. The other required values are checked in the
        // order name, token, platform, and the first null one names the exception.
        this.current = current;
        if (name == null) {
            throw new NullPointerException("Null name");
        }
        this.name = name;
        if (token == null) {
            throw new NullPointerException("Null token");
        }
        this.token = token;
        if (platform == null) {
            throw new NullPointerException("Null platform");
        }
        this.platform = platform;
        this.latestActivity = latestActivity;
    }

    @Override
    public boolean current() {
        return current;
    }

    @Override
    public String name() {
        return name;
    }

    @Override
    public String token() {
        return token;
    }

    @Override
    public String platform() {
        return platform;
    }

    @androidx.annotation.Nullable
    @Override
    public Date latestActivity() {
        return latestActivity;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof ProfileSession) {
            ProfileSession that = (ProfileSession) o;
            // The boolean is compared before the strings, and latestActivity matches when both
            // sides are null or Date.equals agrees.
            return (this.current == that.current())
                 && (this.name.equals(that.name()))
                 && (this.token.equals(that.token()))
                 && (this.platform.equals(that.platform()))
                 && (this.latestActivity == null ? that.latestActivity() == null : this.latestActivity.equals(that.latestActivity()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h$ = 1;
        h$ *= 1000003;
        // true hashes as 1231 and false as 1237, as in Boolean.hashCode, before the string fields
        // are folded in with the same multiply-and-XOR step.
        h$ ^= current ? 1231 : 1237;
        h$ *= 1000003;
        h$ ^= name.hashCode();
        h$ *= 1000003;
        h$ ^= token.hashCode();
        h$ *= 1000003;
        h$ ^= platform.hashCode();
        h$ *= 1000003;
        h$ ^= (latestActivity == null) ? 0 : latestActivity.hashCode();
        return h$;
    }

    @Override
    public String toString() {
        return "ProfileSession{"
             + "current=" + current + ", "
             + "name=" + name + ", "
             + "token=" + token + ", "
             + "platform=" + platform + ", "
             + "latestActivity=" + latestActivity
             + "}";
    }

}
