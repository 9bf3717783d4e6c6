/*
 * Sends a Member value through an Android Parcel. The constructor forwards all 21 fields to
 * $AutoValue_Member, writeToParcel writes them in a fixed order, and CREATOR reads them back in
 * the same order to build a new instance. Unlike the exhibitor layout, the priority map comes
 * first in both the constructor and the stream, so reading starts with readHashMap rather than
 * readString.
 */
package com.brivivel.android.app.model.features.items;

import android.os.Parcel;
import android.os.Parcelable;

import com.brivivel.android.app.model.media.Image;

import java.util.List;
import java.util.Map;

public final class AutoValue_Member extends $AutoValue_Member {

    /**
     * The parameter order is the stream order, because createFromParcel fills these arguments
     * directly from successive reads.
     */
    public AutoValue_Member(
        Map<String, Double> priority,
        String position,
        String phone,
        String type,
        String id,
        String firstName,
        String lastName,
        String email,
        String description,
        String company,
        String twitter,
        String facebook,
        String linkedin,
        String instagram,
        Image photo,
        List<String> scheduleSessions,
        List<FileItem> files,
        String featureId,
        String featureName,
        String groupName,
        List<String> group) {
        super(
            priority,
            position,
            phone,
            type,
            id,
            firstName,
            lastName,
            email,
            description,
            company,
            twitter,
            facebook,
            linkedin,
            instagram,
            photo,
            scheduleSessions,
            files,
            featureId,
            featureName,
            groupName,
            group);
    }

    public static final Parcelable.Creator<AutoValue_Member> CREATOR = new Parcelable.Creator<AutoValue_Member>() {
        @Override
        public AutoValue_Member createFromParcel(Parcel source) {
            // Thirteen readString calls follow the map and cover position through instagram. That
            // count must match the thirteen writeString calls in writeToParcel, or photo's
            // readParcelable would land on string data. Member's class loader lets the reader find
            // the Image and FileItem classes inside the stream.
            return new AutoValue_Member(
                source.readHashMap(Member.class.getClassLoader()),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.<Image>readParcelable(Member.class.getClassLoader()),
                source.<String>readArrayList(Member.class.getClassLoader()),
                source.<FileItem>readArrayList(Member.class.getClassLoader()),
                source.readString(),
                source.readString(),
                source.readString(),
                source.<String>readArrayList(Member.class.getClassLoader()));
        }

        // Allocates a typed array for the framework; for example, size 2 gives two null slots.
        @Override
        public AutoValue_Member[] newArray(int size) {
            return new AutoValue_Member[size];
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
        // writeMap stores a type tag with each key and value, so the Double priorities come back
        // as Double values in the HashMap that readHashMap builds.
        dest.writeMap(priority());
        dest.writeString(position());
        dest.writeString(phone());
        dest.writeString(type());
        dest.writeString(id());
        dest.writeString(firstName());
        dest.writeString(lastName());
        dest.writeString(email());
        dest.writeString(description());
        dest.writeString(company());
        dest.writeString(twitter());
        dest.writeString(facebook());
        dest.writeString(linkedin());
        dest.writeString(instagram());
        // A null photo is written as a null marker and read back as null by readParcelable.
        dest.writeParcelable(photo(), flags);
        dest.writeList(scheduleSessions());
        dest.writeList(files());
        dest.writeString(featureId());
        dest.writeString(featureName());
        // groupName is written before group, matching the last two reads in createFromParcel.
        dest.writeString(groupName());
        dest.writeList(group());
    }
}
