/*
 * Reads back a parametrized fragment's content params, stored as a parcelable under the key
 * content_params in its arguments bundle.
 */
package app.navigation.params;

import com.brivivel.android.app.ui.navigation.ContentParams;
import com.brivivel.android.app.ui.navigation.ParametrizedFragment;

public final class FragmentArgs {
    public static ContentParams getContentParams(ParametrizedFragment fragment) {
        return (ContentParams) fragment.getArguments().getParcelable("content_params");
    }
}
