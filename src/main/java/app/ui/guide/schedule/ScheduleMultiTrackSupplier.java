/*
 * Supplies the multi-track setting from the captured schedule feature's settings, read each time
 * get is called rather than fixed at construction.
 */
package app.ui.guide.schedule;

import androidx.core.util.Supplier;

import com.brivivel.android.app.model.features.guide.ScheduleFeature;

public final class ScheduleMultiTrackSupplier implements Supplier {
    public final ScheduleFeature scheduleFeature;

    public ScheduleMultiTrackSupplier(ScheduleFeature scheduleFeature) {
        this.scheduleFeature = scheduleFeature;
    }

    @Override
    public final Object get() {
        return this.scheduleFeature.settings().multiTrack();
    }
}
