/*
 * Launches activities from a fragment host, so activity results come back to that fragment. The
 * base class still uses the fragment's base activity for fragment transactions and creation.
 */
package app.navigation.params;

import android.content.Intent;
import android.os.Bundle;

import com.brivivel.android.app.fragments.base.BaseAppFragment;

public class FragmentSwitcher extends BaseSwitcher {
    public final BaseAppFragment fragment;

    public FragmentSwitcher(BaseAppFragment fragment) {
        super(fragment.getBaseActivity());
        this.fragment = fragment;
    }

    @Override
    public void launchActivity(Integer requestCode, Intent intent, Bundle options) {
        // A null request code means a plain start with no result expected.
        if (requestCode != null) {
            fragment.startActivityForResult(intent, requestCode, options);
        } else {
            fragment.startActivity(intent, options);
        }
    }
}
