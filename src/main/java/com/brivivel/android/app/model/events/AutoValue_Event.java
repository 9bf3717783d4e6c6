/*
 * Stores an Event in an Android Parcel and rebuilds it. writeToParcel writes the eight fields in a
 * fixed order, and CREATOR reads them back in that same order, storing booleans as the ints 1 and
 * 0. Nested objects go through writeParcelable and are read with Event's class loader.
 */
package com.brivivel.android.app.model.events;

import android.os.Parcel;
import android.os.Parcelable;

import com.brivivel.android.app.model.Hidden;
import com.brivivel.android.app.model.attendee.Attendee;

@SuppressWarnings("all")
public final class AutoValue_Event extends $AutoValue_Event {

    /**
     * Reads must follow writeToParcel's exact order; if either side is reordered, each later value
     * is read as the wrong field.
     */
    public static final Parcelable.Creator<AutoValue_Event> CREATOR
            = new Parcelable.Creator<AutoValue_Event>() {
        @Override
        public AutoValue_Event createFromParcel(Parcel in) {
            return new AutoValue_Event(
                    in.readString(),
                    in.readInt() == 1,
                    in.readInt() == 1,
                    in.readInt() == 1,
                    in.<Attendee>readParcelable(Event.class.getClassLoader()),
                    in.<Hidden>readParcelable(Event.class.getClassLoader()),
                    in.<EventCard>readParcelable(Event.class.getClassLoader()),
                    in.<EventOrganizer>readParcelable(Event.class.getClassLoader())
            );
        }

        @Override
        public AutoValue_Event[] newArray(int size) {
            return new AutoValue_Event[size];
        }
    };

    public AutoValue_Event(
            String id,
            boolean attended,
            boolean access,
            boolean suggested,
            Attendee attendee,
            Hidden hidden,
            EventCard card,
            EventOrganizer organization) {
        super(
                id,
                attended,
                access,
                suggested,
                attendee,
                hidden,
                card,
                organization);
    }

    @Override
    public int describeContents() {
        // 0 means the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id());
        dest.writeInt(attended() ? 1 : 0);
        dest.writeInt(access() ? 1 : 0);
        dest.writeInt(suggested() ? 1 : 0);
        // writeParcelable accepts null, and readParcelable then returns null, so these four
        // objects need no separate presence flag.
        dest.writeParcelable(attendee(), flags);
        dest.writeParcelable(hidden(), flags);
        dest.writeParcelable(card(), flags);
        dest.writeParcelable(organization(), flags);
    }

}
