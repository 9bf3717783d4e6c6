/*
 * Keeps only schedule features that are not personalized, through one shared instance.
 */
package app.timeline.rx;

import com.brivivel.android.app.model.features.guide.ScheduleFeature;

import io.reactivex.rxjava3.functions.Predicate;

public final class NonPersonalizedScheduleFilter implements Predicate<ScheduleFeature> {

    public static final NonPersonalizedScheduleFilter INSTANCE = new NonPersonalizedScheduleFilter();

    @Override
    public boolean test(ScheduleFeature scheduleFeature) {
        return !scheduleFeature.isPersonalized();
    }
}
