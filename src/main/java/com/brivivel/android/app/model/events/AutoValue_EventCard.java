/*
 * Writes an EventCard into an Android Parcel and rebuilds it in the same field order. Each
 * nullable string, date and header value is preceded by an int flag: 0 means a value follows and 1
 * means null with nothing after it. Primitive doubles and booleans have no flag. Images use
 * writeParcelable, and the feature list uses writeList.
 */
package com.brivivel.android.app.model.events;

import android.os.Parcel;
import android.os.Parcelable;

import com.brivivel.android.app.model.config.Appearance;
import com.brivivel.android.app.model.features.base.Feature;
import com.brivivel.android.app.model.media.Image;

import java.util.List;

import org.threeten.bp.LocalDate;

@SuppressWarnings("all")
public final class AutoValue_EventCard extends $AutoValue_EventCard {

    /**
     * The reader checks for a flag of 0, matching writeToParcel, which writes 0 when a value is
     * present; for example, a null venue is written as the single int 1, and here the venue string
     * read is skipped and null is used.
     */
    public static final Parcelable.Creator<AutoValue_EventCard> CREATOR
            = new Parcelable.Creator<AutoValue_EventCard>() {
        @Override
        public AutoValue_EventCard createFromParcel(Parcel in) {
            return new AutoValue_EventCard(
                    in.readInt() == 0 ? in.readString() : null,
                    in.readInt() == 0 ? (org.threeten.bp.LocalDate) in.readSerializable() : null,
                    in.readInt() == 0 ? (org.threeten.bp.LocalDate) in.readSerializable() : null,
                    in.readInt() == 0 ? in.readString() : null,
                    in.readInt() == 0 ? in.readString() : null,
                    in.readInt() == 0 ? in.readString() : null,
                    in.<Image>readParcelable(EventCard.class.getClassLoader()),
                    in.<Image>readParcelable(EventCard.class.getClassLoader()),
                    in.<Image>readParcelable(EventCard.class.getClassLoader()),
                    in.readDouble(),
                    in.readDouble(),
                    in.readInt() == 0 ? Enum.valueOf(Appearance.HeaderType.class, in.readString()) : null,
                    in.readInt() == 1,
                    in.readInt() == 0 ? in.readString() : null,
                    in.readInt() == 0 ? in.readString() : null,
                    in.readInt() == 0 ? in.readString() : null,
                    in.readInt() == 1,
                    in.readArrayList(EventCard.class.getClassLoader())
            );
        }

        @Override
        public AutoValue_EventCard[] newArray(int size) {
            return new AutoValue_EventCard[size];
        }
    };

    public AutoValue_EventCard(
            String name,
            LocalDate startDate,
            LocalDate endDate,
            String venue,
            String address,
            String about,
            Image banner,
            Image cover,
            Image icon,
            double lat,
            double lng,
            Appearance.HeaderType header,
            boolean codeRequired,
            String visibility,
            String buttonLink,
            String buttonTitle,
            boolean isFeatured,
            List<Feature> featuredFeatures) {
        super(
                name,
                startDate,
                endDate,
                venue,
                address,
                about,
                banner,
                cover,
                icon,
                lat,
                lng,
                header,
                codeRequired,
                visibility,
                buttonLink,
                buttonTitle,
                isFeatured,
                featuredFeatures);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each nullable field writes a 1 and nothing else when null, otherwise a 0 followed by the
        // value; the reader depends on this exact pairing.
        if (name() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(name());
        }
        if (startDate() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            // LocalDate is stored as a Serializable object.
            dest.writeSerializable(startDate());
        }
        if (endDate() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeSerializable(endDate());
        }
        if (venue() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(venue());
        }
        if (address() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(address());
        }
        if (about() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(about());
        }
        // No presence flag here; writeParcelable records null itself.
        dest.writeParcelable(banner(), flags);
        dest.writeParcelable(cover(), flags);
        dest.writeParcelable(icon(), flags);
        dest.writeDouble(lat());
        dest.writeDouble(lng());
        if (header() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            // The constant name is written, so CREATOR can restore it with Enum.valueOf.
            dest.writeString(header().name());
        }
        // Primitive boolean, so no null flag, only 1 or 0.
        dest.writeInt(codeRequired() ? 1 : 0);
        if (visibility() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(visibility());
        }
        if (buttonLink() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(buttonLink());
        }
        if (buttonTitle() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(buttonTitle());
        }
        dest.writeInt(isFeatured() ? 1 : 0);
        // Written last, matching the final readArrayList in CREATOR.
        dest.writeList(featuredFeatures());
    }

}
