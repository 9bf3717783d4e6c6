package com.brivivel.android.app.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * The result of device.registerWithSession: the new device id and its first session id.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class DeviceSessionIdsResponse {
    public String device;
    public String session;
}
