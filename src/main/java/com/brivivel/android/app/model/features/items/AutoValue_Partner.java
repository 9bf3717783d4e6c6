/*
 * Sends a Partner value through an Android Parcel. The constructor passes its 33 arguments to
 * $AutoValue_Partner in order, writeToParcel writes one entry per field in that same order, and
 * CREATOR reads the entries back by position to call the constructor. Nothing in the stream names
 * a field, so the writer and reader must stay aligned entry for entry, including where the two
 * booleans and the mixed lists fall.
 */
package com.brivivel.android.app.model.features.items;

import android.os.Parcel;
import android.os.Parcelable;

import com.brivivel.android.app.model.media.CoverMedia;
import com.brivivel.android.app.model.media.Image;
import com.brivivel.android.app.model.media.MediaItem;

import java.util.List;
import java.util.Map;

public final class AutoValue_Partner extends $AutoValue_Partner {

    /**
     * createFromParcel fills these parameters straight from successive reads, so their order must
     * match the write order.
     */
    public AutoValue_Partner(
        String id,
        String type,
        Map<String, Double> priority,
        String website,
        String email,
        String phone,
        String address,
        String slogan,
        String twitter,
        String facebook,
        String linkedin,
        String instagram,
        boolean worldwide,
        CoverMedia cover,
        Image logo,
        List<FileItem> files,
        List<MediaItem> media,
        List<Product> products,
        boolean showButton,
        String buttonLabel,
        String buttonLink,
        String featureId,
        String featureName,
        List<String> sponsoredSessions,
        List<String> tagIds,
        List<String> relatedIds,
        List<String> locationIds,
        List<String> industryIds,
        String processedLevel,
        List<QuadaNexTeamMember> team,
        String company,
        String profile,
        List<String> levels) {
        super(
            id,
            type,
            priority,
            website,
            email,
            phone,
            address,
            slogan,
            twitter,
            facebook,
            linkedin,
            instagram,
            worldwide,
            cover,
            logo,
            files,
            media,
            products,
            showButton,
            buttonLabel,
            buttonLink,
            featureId,
            featureName,
            sponsoredSessions,
            tagIds,
            relatedIds,
            locationIds,
            industryIds,
            processedLevel,
            team,
            company,
            profile,
            levels);
    }

    /**
     * Android finds this factory through the public static field named CREATOR when it unparcels a
     * partner.
     */
    public static final Parcelable.Creator<AutoValue_Partner> CREATOR = new Parcelable.Creator<AutoValue_Partner>() {
        @Override
        public AutoValue_Partner createFromParcel(Parcel source) {
            // After id and type, the priority map is read third, followed by nine strings for
            // website through instagram. Cover is read before logo here, the reverse of the
            // exhibitor layout, which mirrors the order in writeToParcel. Partner's class loader
            // resolves CoverMedia, Image and the list element types.
            return new AutoValue_Partner(
                source.readString(),
                source.readString(),
                source.readHashMap(Partner.class.getClassLoader()),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readInt() == 1,
                source.<CoverMedia>readParcelable(Partner.class.getClassLoader()),
                source.<Image>readParcelable(Partner.class.getClassLoader()),
                source.<FileItem>readArrayList(Partner.class.getClassLoader()),
                source.<MediaItem>readArrayList(Partner.class.getClassLoader()),
                source.<Product>readArrayList(Partner.class.getClassLoader()),
                source.readInt() == 1,
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.<String>readArrayList(Partner.class.getClassLoader()),
                source.<String>readArrayList(Partner.class.getClassLoader()),
                source.<String>readArrayList(Partner.class.getClassLoader()),
                source.<String>readArrayList(Partner.class.getClassLoader()),
                source.<String>readArrayList(Partner.class.getClassLoader()),
                source.readString(),
                source.<QuadaNexTeamMember>readArrayList(Partner.class.getClassLoader()),
                source.readString(),
                source.readString(),
                source.<String>readArrayList(Partner.class.getClassLoader())

            );
        }

        // Allocates a typed array for the framework; newArray(4) gives four null slots.
        @Override
        public AutoValue_Partner[] newArray(int size) {
            return new AutoValue_Partner[size];
        }
    };

    /**
     * Zero means the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id());
        dest.writeString(type());
        dest.writeMap(priority());
        dest.writeString(website());
        dest.writeString(email());
        dest.writeString(phone());
        dest.writeString(address());
        dest.writeString(slogan());
        dest.writeString(twitter());
        dest.writeString(facebook());
        dest.writeString(linkedin());
        dest.writeString(instagram());
        // worldwide and showButton are five entries apart (cover, logo, files, media and
        // products), so each readInt in createFromParcel must sit at the matching position. Only
        // the value 1 reads back as true.
        dest.writeInt(worldwide() ? 1 : 0);
        dest.writeParcelable(cover(), flags);
        dest.writeParcelable(logo(), flags);
        dest.writeList(files());
        dest.writeList(media());
        dest.writeList(products());
        dest.writeInt(showButton() ? 1 : 0);
        dest.writeString(buttonLabel());
        dest.writeString(buttonLink());
        dest.writeString(featureId());
        dest.writeString(featureName());
        // Five string lists run back to back from sponsoredSessions to industryIds. They share one
        // element type, so swapping two of them would not fail on read; the two fields would
        // quietly trade contents.
        dest.writeList(sponsoredSessions());
        dest.writeList(tagIds());
        dest.writeList(relatedIds());
        dest.writeList(locationIds());
        dest.writeList(industryIds());
        // processedLevel is a single string between the ID lists and team, and the readString
        // after the fifth string list reads it back.
        dest.writeString(processedLevel());
        dest.writeList(team());
        dest.writeString(company());
        dest.writeString(profile());
        dest.writeList(level());

    }

}
