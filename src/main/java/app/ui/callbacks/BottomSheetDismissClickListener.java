/*
 * Closes the feature list bottom sheet when the bound view is tapped; the tapped view itself is
 * ignored.
 */
package app.ui.callbacks;

import android.view.View;

import com.brivivel.android.app.fragments.FeatureListBottomSheet;

public final class BottomSheetDismissClickListener implements View.OnClickListener {

    public final FeatureListBottomSheet sheet;

    public BottomSheetDismissClickListener(FeatureListBottomSheet sheet) {
        this.sheet = sheet;
    }

    @Override
    public final void onClick(View v) {
        this.sheet.dismiss();
    }
}
