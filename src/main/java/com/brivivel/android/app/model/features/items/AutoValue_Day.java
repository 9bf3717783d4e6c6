package com.brivivel.android.app.model.features.items;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.List;
import org.threeten.bp.LocalDate;

/**
 * The final value class of a schedule day, parcelled in the order of its properties.
 */
public final class AutoValue_Day extends $AutoValue_Day {

    public AutoValue_Day(String id, LocalDate date, List<Session> sessions) {
        super(id, date, sessions);
    }

    /**
     * Reads the values in the order writeToParcel writes them.
     */
    public static final Parcelable.Creator<AutoValue_Day> CREATOR = new Parcelable.Creator<AutoValue_Day>() {
        @Override
        public AutoValue_Day createFromParcel(Parcel source) {
            return new AutoValue_Day(
                source.readString(),
                (LocalDate) source.readSerializable(),
                source.<Session>readArrayList(Day.class.getClassLoader()));
        }

        @Override
        public AutoValue_Day[] newArray(int size) {
            return new AutoValue_Day[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id());
        dest.writeSerializable(date());
        dest.writeList(sessions());
    }
}
