/*
 * Opens a URL with an ACTION_VIEW intent that carries Custom Tabs extras under their raw key
 * strings. A Custom Tabs browser shows the page with a tinted toolbar, and other browsers just
 * open the link. Two helpers open fixed terms and privacy pages, tinted from a color resource.
 */
package com.brivivel.android.app.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.brivivel.android.app.R;

import androidx.core.content.ContextCompat;

public class BrowserUtils {
    private static final String URL_TERMS_OF_SERVICE = "https://company.example/terms_of_service/?m";
    private static final String URL_PRIVACY_POLICY = "https://company.example/privacy_policy/?m";

    public static void openBrowser(Activity activity, int colorTint, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW);

        // Forces the alpha byte to full, so the tint 0x00336699 becomes 0xFF336699.
        Integer toolbarColor = colorTint | (0xFF << 24); // apply alpha on tint
        Bundle extras = new Bundle();
        if (toolbarColor != null) {
            extras.putInt("android.support.customtabs.extra.TOOLBAR_COLOR", toolbarColor);
        }

        intent.putExtra("android.support.customtabs.extra.TITLE_VISIBILITY", 0);

        // In the Custom Tabs protocol, the session extra (here with a null binder, meaning no
        // session) marks the intent as a Custom Tab request.
        if (!intent.hasExtra("android.support.customtabs.extra.SESSION")) {
            Bundle bundle = new Bundle();
            bundle.putBinder("android.support.customtabs.extra.SESSION", null);
            intent.putExtras(bundle);
        }

        intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);

        intent.putExtras(new Bundle());
        intent.putExtras(extras);

        intent.putExtra("androidx.browser.customtabs.extra.SHARE_STATE", 0);

        intent.setData(Uri.parse(url));

        // Throws ActivityNotFoundException when nothing can handle the URL.
        ContextCompat.startActivity(activity, intent, null);
    }

    public static void showPrivacyPolicy(Activity activity) {
        openBrowser(
                activity,
                ContextCompat.getColor(activity, R.color.ocean_blue),
                URL_PRIVACY_POLICY);
    }

    public static void showTermsOfService(Activity activity) {
        openBrowser(
                activity,
                ContextCompat.getColor(activity, R.color.ocean_blue),
                URL_TERMS_OF_SERVICE);
    }
}
