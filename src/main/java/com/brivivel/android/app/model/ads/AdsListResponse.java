package com.brivivel.android.app.model.ads;

import com.brivivel.android.app.model.ListResponse;

/**
 * Reply of ads.all.
 */
public class AdsListResponse extends ListResponse<Advertisement> {
}
