/*
 * Builds a MaterialDialog around the given layout, sizes its window to the layout root's own width
 * and height, makes the window background transparent and shows the dialog at once.
 */
package com.brivivel.android.app.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.afollestad.materialdialogs.MaterialDialog;

/**
 * Extends MaterialDialog by adding preexisting layout parameters so dialog supports WRAP_CONTENT flag.
 */
public class WrapContentDialog extends MaterialDialog {

    public WrapContentDialog(final Context context, final int layout) {
        super(new MaterialDialog.Builder(context).customView(LayoutInflater.from(context)
                .inflate(layout, null), false));

        // A second copy is inflated against a throwaway parent so that the root's layout_width and
        // layout_height become LayoutParams; this copy is never displayed.
        final View layoutStub = LayoutInflater.from(getContext()).inflate(layout,
                new FrameLayout(context), false);

        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = layoutStub.getLayoutParams().width;
        lp.height = layoutStub.getLayoutParams().height;
        getWindow().setAttributes(lp);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        show();
    }
}
