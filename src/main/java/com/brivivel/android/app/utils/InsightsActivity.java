/*
 * Opens the content that an incoming link points to, then finishes. onCreate injects the app id
 * and the single-mode flag and handles the launch intent; onNewIntent handles each later link the
 * same way. Links whose last path segment is "attendee" open an attendee profile inside
 * ModalEventActivity. Any other link with a contentKey opens post details. The activity finishes
 * on every path, including links with no data or no contentKey.
 */
package com.brivivel.android.app.utils;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.brivivel.android.app.BaseBrivivelApplication;
import com.brivivel.android.app.R;
import com.brivivel.android.app.activities.ModalEventActivity;
import com.brivivel.android.app.dagger.annotations.AppId;
import com.brivivel.android.app.dagger.annotations.IsSingle;
import com.brivivel.android.app.fragments.PostDetailsFragment;
import com.brivivel.android.app.fragments.profiles.DormeRiaFragment;
import com.brivivel.android.app.ui.navigation.ContentSwitcherCompat;
import com.brivivel.android.app.ui.navigation.params.AttendeeParams;

import androidx.appcompat.app.AppCompatActivity;
import timber.log.Timber;

public class InsightsActivity extends AppCompatActivity {

    @AppId
    public String mAppId;

    @IsSingle
    public boolean isSingle;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_insights);

        // Injection must finish before handleInsightIntent, because that method reads isSingle and
        // mAppId.
        BaseBrivivelApplication
                .getApp(this)
                .getOrCreateAppStageComponent(getString(R.string.builder_app_id), null)
                .inject(this);

        handleInsightIntent(getIntent());
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // The new intent replaces the one the activity holds, so the new link's data is handled.
        setIntent(intent);
        handleInsightIntent(getIntent());
    }

    private void handleInsightIntent(Intent insightIntent) {
        Uri insightData = insightIntent.getData();
        if (insightData != null) {
            Timber.d("Leads data %s", insightData);
            String eventKey = insightData.getQueryParameter("eventKey");
            String contentKey = insightData.getQueryParameter("contentKey");

            // In single mode the group key comes from the app id, not from the link. The eventKey
            // passed to ModalEventActivity stays as the link gives it.
            String groupKey = eventKey;
            if (isSingle) {
                groupKey = "s_" + mAppId;
            }
            if (!TextUtils.isEmpty(contentKey)) {

                if ("attendee".equals(insightData.getLastPathSegment())) {
                    // Prefixes the attendee key with its group unless the group already appears in
                    // it; "42" becomes "s_app@42" in single mode. With no group the key is kept as
                    // the link gives it.
                    if (groupKey != null && !contentKey.contains(groupKey)) {
                        contentKey = groupKey + "@" + contentKey;
                    }
                    startActivity(ModalEventActivity
                            .intent(this, getString(R.string.builder_app_id),
                                    eventKey, ContentSwitcherCompat.asFragment(AttendeeParams.create(contentKey), DormeRiaFragment.class)));

                } else {
                    // The second argument is true only when contentType is exactly "photo"; a
                    // missing or different value gives false.
                    PostDetailsFragment fragment = !"photo".equals(insightData.getQueryParameter("contentType")) ?
                            PostDetailsFragment.newInstance(contentKey, false, false) :
                            PostDetailsFragment.newInstance(contentKey, true, false);

                    startActivity(ModalEventActivity
                            .intent(this, getString(R.string.builder_app_id), eventKey, fragment));
                }
            }
        }

        // Reached on every path, so the activity never stays on screen, whether or not anything
        // was opened.
        finish();
    }

}
