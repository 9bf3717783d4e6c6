/*
 * Sends a Speaker.SimpleSpeaker value through an Android Parcel using the same 21-field layout as
 * the member form. The constructor forwards the fields to $AutoValue_Speaker_SimpleSpeaker,
 * writeToParcel writes them starting with the priority map, and CREATOR reads them back in that
 * order. Only position ties each entry to its field, so the writer and reader must change
 * together.
 */
package com.brivivel.android.app.model.features.items;

import android.os.Parcel;
import android.os.Parcelable;

import com.brivivel.android.app.model.media.Image;

import java.util.List;
import java.util.Map;

public final class AutoValue_Speaker_SimpleSpeaker extends $AutoValue_Speaker_SimpleSpeaker {

    /**
     * The parameter order is the stream order, because createFromParcel fills these arguments
     * directly from successive reads.
     */
    public AutoValue_Speaker_SimpleSpeaker(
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

    /**
     * Android finds this factory through the public static field named CREATOR when it unparcels a
     * speaker.
     */
    public static final Parcelable.Creator<AutoValue_Speaker_SimpleSpeaker> CREATOR = new Parcelable.Creator<AutoValue_Speaker_SimpleSpeaker>() {
        @Override
        public AutoValue_Speaker_SimpleSpeaker createFromParcel(Parcel source) {
            // The map comes first, then thirteen readString calls for position through instagram,
            // matching the thirteen writeString calls in writeToParcel. The nested reads use the
            // Speaker.SimpleSpeaker class loader to resolve Image and FileItem.
            return new AutoValue_Speaker_SimpleSpeaker(
                source.readHashMap(Speaker.SimpleSpeaker.class.getClassLoader()),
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
                source.<Image>readParcelable(Speaker.SimpleSpeaker.class.getClassLoader()),
                source.<String>readArrayList(Speaker.SimpleSpeaker.class.getClassLoader()),
                source.<FileItem>readArrayList(Speaker.SimpleSpeaker.class.getClassLoader()),
                source.readString(),
                source.readString(),
                source.readString(),
                source.<String>readArrayList(Speaker.SimpleSpeaker.class.getClassLoader()));
        }

        // Allocates a typed array for the framework; size 3 gives three null slots.
        @Override
        public AutoValue_Speaker_SimpleSpeaker[] newArray(int size) {
            return new AutoValue_Speaker_SimpleSpeaker[size];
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
        // as Double values in the HashMap from readHashMap.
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
        // A null photo is written as a null marker and read back as null.
        dest.writeParcelable(photo(), flags);
        // scheduleSessions is a List<String> and files holds FileItem elements. Their order here
        // must match the two readArrayList calls after the photo read.
        dest.writeList(scheduleSessions());
        dest.writeList(files());
        dest.writeString(featureId());
        dest.writeString(featureName());
        // groupName precedes group, matching the final readString and readArrayList in
        // createFromParcel.
        dest.writeString(groupName());
        dest.writeList(group());
    }
}
