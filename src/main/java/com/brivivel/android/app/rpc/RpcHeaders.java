/*
 * Immutable set of values that become the HTTP headers of each RPC call. The injected constructor
 * uses the app id as the API key and "app." plus the app id as the signature key. toBuilder copies
 * every field into a Builder, where event, session, device and access code can be set before build
 * returns a new instance. toHttpHeaders adds only non-null values and signs the signature key anew
 * on each call. equals and hashCode cover all six fields.
 */
package com.brivivel.android.app.rpc;

import com.brivivel.android.app.EndpointHelper;
import com.brivivel.android.app.dagger.annotations.AppId;
import com.brivivel.android.app.utils.Utils;

import javax.inject.Inject;

import okhttp3.Headers;

public class RpcHeaders {

    private final String apiKey;
    private final String signatureKey;
    private final String eventKey;
    private final String sessionId;
    private final String deviceId;
    private final String accessCode;

    @Inject
    public RpcHeaders(@AppId String appId) {
        // For app id "x1", the API key is "x1" and the signature key is "app.x1".
        this(appId, "app." + appId);
    }

    public RpcHeaders(String apiKey, String signatureKey) {
        this(apiKey, signatureKey, null, null, null, null);
    }

    private RpcHeaders(String apiKey,
                       String signatureKey,
                       String eventKey,
                       String sessionId,
                       String deviceId,
                       String accessCode) {
        this.apiKey = apiKey;
        this.signatureKey = signatureKey;
        this.eventKey = eventKey;
        this.sessionId = sessionId;
        this.deviceId = deviceId;
        this.accessCode = accessCode;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        RpcHeaders that = (RpcHeaders) o;

        // apiKey and signatureKey are dereferenced without null checks, so equals and hashCode
        // throw NullPointerException when either is null.
        if (!apiKey.equals(that.apiKey)) return false;
        if (!signatureKey.equals(that.signatureKey)) return false;
        if (eventKey != null ? !eventKey.equals(that.eventKey) : that.eventKey != null)
            return false;
        if (sessionId != null ? !sessionId.equals(that.sessionId) : that.sessionId != null)
            return false;
        if (deviceId != null ? !deviceId.equals(that.deviceId) : that.deviceId != null)
            return false;
        return accessCode != null ? accessCode.equals(that.accessCode) : that.accessCode == null;

    }

    @Override
    public int hashCode() {
        int result = apiKey.hashCode();
        result = 31 * result + signatureKey.hashCode();
        result = 31 * result + (eventKey != null ? eventKey.hashCode() : 0);
        result = 31 * result + (sessionId != null ? sessionId.hashCode() : 0);
        result = 31 * result + (deviceId != null ? deviceId.hashCode() : 0);
        result = 31 * result + (accessCode != null ? accessCode.hashCode() : 0);
        return result;
    }

    public Builder toBuilder() {
        return new Builder(this);
    }

    public Headers toHttpHeaders() {
        final Headers.Builder builder = new Headers.Builder();
        addHttpHeader(builder, "x-kitapps-application-id", apiKey);
        addHttpHeader(builder, "x-kitapps-application-event", eventKey);
        // A session id takes the place of the device id: with session "s1" and device "d1", only
        // the session header is sent; with no session, the instance header carries "d1".
        if (!addHttpHeader(builder, "x-kitapps-application-session", sessionId)) {
            addHttpHeader(builder, "x-kitapps-application-instance", deviceId);
        }
        // The signature value comes from Utils.sign on every call rather than being stored with
        // the instance.
        addHttpHeader(builder, "x-kitapps-application-signature", Utils.sign(signatureKey));
        addHttpHeader(builder, "x-brivivel-access-code", accessCode);
        addHttpHeader(builder, "User-Agent", "Android v2.13.2.23");

        // EndpointHelper adds its headers after all of the ones above.
        EndpointHelper.addHeaders(builder);
        return builder.build();
    }

    /**
     * Skips null values and reports whether the header was added; the session/instance choice
     * above depends on that result.
     */
    private boolean addHttpHeader(Headers.Builder builder, String headerName, String headerValue) {
        if (null == headerValue)
            return false;
        builder.add(headerName, headerValue);
        return true;
    }

    /**
     * Keeps the API key and signature key fixed and lets only the four optional values change;
     * passing null to a setter clears that value, and its header is then left out.
     */
    public static class Builder {
        private final String apiKey;
        private final String signatureKey;
        private String eventKey;
        private String sessionId;
        private String deviceId;
        private String accessCode;

        public Builder(RpcHeaders rpcHeaders) {
            apiKey = rpcHeaders.apiKey;
            signatureKey = rpcHeaders.signatureKey;
            eventKey = rpcHeaders.eventKey;
            sessionId = rpcHeaders.sessionId;
            deviceId = rpcHeaders.deviceId;
            accessCode = rpcHeaders.accessCode;
        }

        public Builder event(String eventKey) {
            this.eventKey = eventKey;
            return this;
        }

        public Builder session(String sessionId) {
            this.sessionId = sessionId;
            return this;
        }

        public Builder device(String deviceId) {
            this.deviceId = deviceId;
            return this;
        }

        public Builder access(String accessCode) {
            this.accessCode = accessCode;
            return this;
        }

        /**
         * Each build returns a new instance, so one builder can produce several variants.
         */
        public RpcHeaders build() {
            return new RpcHeaders(
                    apiKey,
                    signatureKey,
                    eventKey,
                    sessionId,
                    deviceId,
                    accessCode
            );
        }
    }

}
