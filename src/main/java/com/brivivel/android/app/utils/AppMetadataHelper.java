package com.brivivel.android.app.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;

import com.brivivel.android.app.R;

import java.io.File;

/**
 * Reads branding and build flags from resources of the given context.
 */
public class AppMetadataHelper {

    private final Context ctx;

    public AppMetadataHelper(Context ctx){
        this.ctx = ctx;
    }

    public static File getFileForIcon(final String appId, final Context context) {
        // For example, appId "42" gives "icon_42.png" in the external cache dir.
        // getExternalCacheDir can return null when external storage is unavailable.
        return new File(context.getExternalCacheDir(), "icon_" + appId + ".png");
    }

    /**
     * @return Returns App icon.
     */
    public Bitmap getApplicationIcon() {
        return BitmapFactory.decodeResource(ctx.getResources(), R.mipmap.ic_launcher);
    }

    /**
     * @return Returns App icon.
     */
    public Drawable getApplicationIconDrawable() {
        return ctx.getResources().getDrawable(R.mipmap.ic_launcher);
    }

    /**
     * @return Returns App name.
     */
    public String getApplicationName() {
        return ctx.getString(R.string.app_name);
    }

    /**
     * @return Returns true if this app is single and not from ecosystem.
     */
    public boolean isSingle() {
        // Build-time flag read from resources, not from server data.
        return ctx.getResources().getBoolean(R.bool.builder_is_single);
    }

    /**
     * @return Returns true if app is from social mode.
     */
    public boolean isSocial() {
        // Decides between the Main/Details activities and the Guide variants when screens are
        // started.
        return ctx.getResources().getBoolean(R.bool.builder_is_social);
    }

    public String getSplashUrl() {
        // Always returns null, so callers must handle null.
        return null;
    }
}
