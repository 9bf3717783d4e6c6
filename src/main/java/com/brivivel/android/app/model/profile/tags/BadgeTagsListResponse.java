package com.brivivel.android.app.model.profile.tags;

import com.brivivel.android.app.model.ListResponse;

/**
 * Reply of badge.listTags.
 */
public class BadgeTagsListResponse extends ListResponse<BadgeTagListItem> {
}
