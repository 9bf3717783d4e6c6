/*
 * Rx consumer tied to a timeline fragment that passes each emitted advertisement to the fragment's
 * helper so the ad view is recorded.
 */
package app.ui.callbacks;

import com.brivivel.android.app.fragments.TimeLineFragment;
import com.brivivel.android.app.model.ads.Advertisement;

import io.reactivex.rxjava3.functions.Consumer;

public final class AdsViewReporter implements Consumer {
    public final TimeLineFragment fragment;

    public AdsViewReporter(TimeLineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(Object value) {
        // Any value that is not an Advertisement fails this cast with a ClassCastException.
        this.fragment.mKeenHelper.reportAdsView((Advertisement) value);
    }
}
