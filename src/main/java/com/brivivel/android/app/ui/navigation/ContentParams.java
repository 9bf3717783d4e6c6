package com.brivivel.android.app.ui.navigation;

import android.os.Parcelable;

/**
 * The typed input of a screen. It travels in the fragment's arguments under "content_params", so
 * every params class is parcelable.
 */
public interface ContentParams extends Parcelable {
}
