/*
 * Turns the time zone string in the captured schedule feature's settings into a ZoneId on each get
 * call; ZoneId.of throws for a malformed or unknown zone id.
 */
package app.ui.guide.schedule;

import androidx.core.util.Supplier;

import com.brivivel.android.app.model.features.guide.ScheduleFeature;

import org.threeten.bp.ZoneId;

public final class ScheduleTimeZoneSupplier implements Supplier {
    public final ScheduleFeature scheduleFeature;

    public ScheduleTimeZoneSupplier(ScheduleFeature scheduleFeature) {
        this.scheduleFeature = scheduleFeature;
    }

    @Override
    public final Object get() {
        return ZoneId.of(this.scheduleFeature.settings().timeZone());
    }
}
