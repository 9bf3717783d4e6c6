/*
 * Writes a team member value into an Android Parcel and rebuilds it, using the storage and
 * accessors of $AutoValue_TeamMember. The 21 properties go in this order: the priority map first,
 * then thirteen strings, the photo, two lists, three strings and a final list. createFromParcel
 * must read them in exactly that order and pass them to the constructor in the same order.
 */
package com.brivivel.android.app.model.features.items;

import android.os.Parcel;
import android.os.Parcelable;

import com.brivivel.android.app.model.media.Image;

import java.util.List;
import java.util.Map;

@SuppressWarnings("all")
public final class AutoValue_TeamMember
        extends $AutoValue_TeamMember {

    public static final Parcelable.Creator<AutoValue_TeamMember> CREATOR =
        new Parcelable.Creator<AutoValue_TeamMember>() {

            @Override
            public AutoValue_TeamMember createFromParcel(Parcel in) {
                // The map is read first because it is written first. Swapping two adjacent string
                // reads would raise no error at runtime; it would just exchange the values, for
                // example phone and position.
                return new AutoValue_TeamMember(
                    in.readHashMap(TeamMember.class.getClassLoader()),
                    in.readString(),
                    in.readString(),
                    in.readString(),
                    in.readString(),
                    in.readString(),
                    in.readString(),
                    in.readString(),
                    in.readString(),
                    in.readString(),
                    in.readString(),
                    in.readString(),
                    in.readString(),
                    in.readString(),
                    in.<Image>readParcelable(TeamMember.class.getClassLoader()),
                    in.<String>readArrayList(TeamMember.class.getClassLoader()),
                    in.<FileItem>readArrayList(TeamMember.class.getClassLoader()),
                    in.readString(),
                    in.readString(),
                    in.readString(),
                    in.<String>readArrayList(TeamMember.class.getClassLoader()));
            }

            @Override
            public AutoValue_TeamMember[] newArray(int size) {
                return new AutoValue_TeamMember[size];
            }

        };

    /**
     * Parameter order is the Parcel order, so callers and createFromParcel must follow it exactly.
     */
    public AutoValue_TeamMember(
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
        super(priority, position, phone, type, id, firstName, lastName, email, description,
            company, twitter, facebook, linkedin, instagram, photo, scheduleSessions, files,
            featureId, featureName, groupName, group);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Priority opens this layout, while the sponsor layout opens with id, so the two byte
        // sequences cannot be read with each other's creator.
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
        // A null photo is written as a null marker and reads back as null.
        dest.writeParcelable(photo(), flags);
        dest.writeList(scheduleSessions());
        dest.writeList(files());
        dest.writeString(featureId());
        dest.writeString(featureName());
        dest.writeString(groupName());
        dest.writeList(group());
    }

    @Override
    public int describeContents() {
        // No file descriptors are flattened, so no content flags are reported.
        return 0;
    }

}
