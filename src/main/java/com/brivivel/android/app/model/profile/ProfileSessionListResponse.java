package com.brivivel.android.app.model.profile;

import com.brivivel.android.app.model.ListResponse;

/**
 * The active sessions of a profile.
 */
public class ProfileSessionListResponse extends ListResponse<ProfileSession> {
}
