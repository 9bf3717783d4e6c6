package com.brivivel.android.app.model.features.fake;

import android.content.Context;

import com.brivivel.android.app.R;
import com.brivivel.android.app.model.features.base.AbstractFeature;

/**
 * The menu entry that opens the attendees' QR codes scanner, made on the client; it has no type.
 */
public class ContactScanFeature extends AbstractFeature {

    public static final String FEATURE_ID = "contact_scan";
    private static final String FEATURE_ICON = "contact_scan";

    public ContactScanFeature(Context context) {
        super(FEATURE_ID, null, context.getString(R.string.contact_scan), FEATURE_ICON, null, null);
    }
}
