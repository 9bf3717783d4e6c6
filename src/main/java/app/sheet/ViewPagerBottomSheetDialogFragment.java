package app.sheet;

import android.app.Dialog;
import android.os.Bundle;

import f.b.c.p_2;

/**
 * Extension for {@link p_2} to provide bottom sheet pane-like behavior.
 */
public class ViewPagerBottomSheetDialogFragment extends p_2 {

    /**
     * A theme of 0 makes the dialog fall back to the bottomSheetDialogTheme attribute.
     */
    @Override public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new ViewPagerBottomSheetDialog(getContext(), getTheme());
    }
}
