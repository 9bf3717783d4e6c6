package com.brivivel.android.app.ui.navigation;

/**
 * Opens screens by content type and params, from an activity or a fragment.
 */
public interface ContentSwitcher {
    <P extends ContentParams> void switchContent(SwitcherParams<P> params);

    <P extends ContentParams> void switchContent(ContentType<P> contentType, P contentParams);

    <P extends ContentParams> void switchContentForResult(ContentType<P> contentType, P contentParams, int requestCode);
}
