/*
 * Converts the time zone string from the captured schedule feature's settings into a ZoneId
 * whenever get is called; ZoneId.of throws when the id is malformed or unknown.
 */
package app.ui.guide.schedule;

import androidx.core.util.Supplier;

import com.brivivel.android.app.model.features.guide.ScheduleFeature;

import org.threeten.bp.ZoneId;

public final class ScheduleZoneIdSupplier implements Supplier {
    public final ScheduleFeature scheduleFeature;

    public ScheduleZoneIdSupplier(ScheduleFeature scheduleFeature) {
        this.scheduleFeature = scheduleFeature;
    }

    @Override
    public final Object get() {
        return ZoneId.of(this.scheduleFeature.settings().timeZone());
    }
}
