package app.sheet;

import android.app.Dialog;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatDialogFragment;

/**
 * Extension for {@link AppCompatDialogFragment} to provide bottom sheet pane-like behavior.
 */
public class ViewPagerBottomSheetDialogFragment extends AppCompatDialogFragment {

    /**
     * A theme of 0 makes the dialog fall back to the bottomSheetDialogTheme attribute.
     */
    @Override public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new ViewPagerBottomSheetDialog(getContext(), getTheme());
    }
}
