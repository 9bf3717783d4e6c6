/*
 * Holds the login reply: user id, session, revision, the action taken, and a verified flag that
 * starts as true and is recomputed from the JSON "verified" string when present.
 */
package com.brivivel.android.app.model.profile;

import com.brivivel.android.app.utils.ProfileUtils;
import com.fasterxml.jackson.annotation.JsonProperty;

public class LoginResponse {

    public enum Action {
        login,
        register,
        accept
    }


    public String id;

    public String session;

    public String rev;

    public Action action;

    public boolean isVerified = true;

    @JsonProperty("verified")
    public void setVerified(String verified) {
        isVerified = ProfileUtils.isVerified(verified);
    }
}
