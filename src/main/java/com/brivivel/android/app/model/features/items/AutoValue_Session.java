/*
 * Sends a Session value, including its time range, nested settings and stream list, through an
 * Android Parcel. The constructor forwards fourteen fields to $AutoValue_Session, writeToParcel
 * writes them in sequence, and CREATOR reads them back in the same sequence.
 */
package com.brivivel.android.app.model.features.items;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;
import java.util.Map;

import org.threeten.bp.LocalDateTime;

public final class AutoValue_Session extends $AutoValue_Session {

    public AutoValue_Session(
        LocalDateTime startTime,
        LocalDateTime endTime,
        List<String> track,
        List<String> speakers,
        List<String> sponsoredBy,
        List<FileItem> files,
        String location,
        String title,
        String type,
        String id,
        String description,
        Map<String, Double> priority,
        Session.Settings settings,
        SessionStreamList video) {
        super(
            startTime,
            endTime,
            track,
            speakers,
            sponsoredBy,
            files,
            location,
            title,
            type,
            id,
            description,
            priority,
            settings,
            video);
    }

    public static final Parcelable.Creator<AutoValue_Session> CREATOR = new Parcelable.Creator<AutoValue_Session>() {
        @Override
        public AutoValue_Session createFromParcel(Parcel source) {
            // The two LocalDateTime values were written with writeSerializable, so they are read
            // with readSerializable and cast back. A null time comes back as null.
            return new AutoValue_Session(
                (LocalDateTime) source.readSerializable(),
                (LocalDateTime) source.readSerializable(),
                source.<String>readArrayList(Session.class.getClassLoader()),
                source.<String>readArrayList(Session.class.getClassLoader()),
                source.<String>readArrayList(Session.class.getClassLoader()),
                source.<FileItem>readArrayList(Session.class.getClassLoader()),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readHashMap(Session.class.getClassLoader()),
                source.<Session.Settings>readParcelable(Session.class.getClassLoader()),
                source.<SessionStreamList>readParcelable(Session.class.getClassLoader()));
        }

        // Allocates a typed array for the framework, filled with null slots.
        @Override
        public AutoValue_Session[] newArray(int size) {
            return new AutoValue_Session[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // startTime and endTime lead the stream in the same order as the two casts at the top of
        // createFromParcel. They share a type, so swapping them on one side would quietly reverse
        // the range instead of failing.
        dest.writeSerializable(startTime());
        dest.writeSerializable(endTime());
        dest.writeList(track());
        dest.writeList(speakers());
        dest.writeList(sponsoredBy());
        dest.writeList(files());
        dest.writeString(location());
        dest.writeString(title());
        dest.writeString(type());
        dest.writeString(id());
        dest.writeString(description());
        dest.writeMap(priority());
        dest.writeParcelable(settings(), flags);
        dest.writeParcelable(video(), flags);
    }
}
