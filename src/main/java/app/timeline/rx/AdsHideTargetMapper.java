/*
 * Maps an ads hide briefcase to the target id stored in its attributes, through one shared
 * instance.
 */
package app.timeline.rx;

import com.brivivel.android.app.model.briefcase.AdsHideBriefcase;

import io.reactivex.rxjava3.functions.Function;

public final class AdsHideTargetMapper implements Function<AdsHideBriefcase, String> {

    public static final AdsHideTargetMapper INSTANCE = new AdsHideTargetMapper();

    @Override
    public String apply(AdsHideBriefcase briefcase) {
        return briefcase.attrs().targetId();
    }
}
