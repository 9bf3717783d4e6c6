/*
 * Flattens a sponsor value into an Android Parcel and rebuilds it, on top of the storage and
 * accessors of $AutoValue_Sponsor_SimpleSponsor. writeToParcel writes the 33 properties one after
 * another, and CREATOR.createFromParcel reads them back in the same sequence and passes them
 * straight into the constructor. A Parcel carries no field names, so the write order, the read
 * order and the constructor's parameter order form one contract that must change together.
 */
package com.brivivel.android.app.model.features.items;

import android.os.Parcel;
import android.os.Parcelable;

import com.brivivel.android.app.model.media.CoverMedia;
import com.brivivel.android.app.model.media.Image;
import com.brivivel.android.app.model.media.MediaItem;

import java.util.List;
import java.util.Map;

@SuppressWarnings("all")
public final class AutoValue_Sponsor_SimpleSponsor
        extends $AutoValue_Sponsor_SimpleSponsor {
    /**
     * Android finds this field by the name CREATOR when it unparcels the type, so it must stay
     * public, static and named exactly CREATOR.
     */
    public static final Parcelable.Creator<AutoValue_Sponsor_SimpleSponsor> CREATOR =
        new Parcelable.Creator<AutoValue_Sponsor_SimpleSponsor>() {

            @Override
            public AutoValue_Sponsor_SimpleSponsor createFromParcel(Parcel in) {
                // Each read mirrors one write in writeToParcel. The two booleans come back by
                // comparing the stored int with 1: worldwide true is written as 1 and read as 1 ==
                // 1, which is true, and any other value reads as false. The Sponsor.SimpleSponsor
                // class loader is handed to the map, Parcelable and list reads so they can resolve
                // the element classes named in the Parcel.
                return new AutoValue_Sponsor_SimpleSponsor(
                    in.readString(),
                    in.readString(),
                    in.readHashMap(Sponsor.SimpleSponsor.class.getClassLoader()),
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
                    in.readInt() == 1,
                    in.<CoverMedia>readParcelable(Sponsor.SimpleSponsor.class.getClassLoader()),
                    in.<Image>readParcelable(Sponsor.SimpleSponsor.class.getClassLoader()),
                    in.<FileItem>readArrayList(Sponsor.SimpleSponsor.class.getClassLoader()),
                    in.<MediaItem>readArrayList(Sponsor.SimpleSponsor.class.getClassLoader()),
                    in.<com.brivivel.android.app.model.features.items.Product>readArrayList
                        (Sponsor.SimpleSponsor.class.getClassLoader()),
                    in.readInt() == 1,
                    in.readString(),
                    in.readString(),
                    in.readString(),
                    in.readString(),
                    in.<String>readArrayList(Sponsor.SimpleSponsor.class.getClassLoader()),
                    in.<String>readArrayList(Sponsor.SimpleSponsor.class.getClassLoader()),
                    in.<String>readArrayList(Sponsor.SimpleSponsor.class.getClassLoader()),
                    in.<String>readArrayList(Sponsor.SimpleSponsor.class.getClassLoader()),
                    in.<String>readArrayList(Sponsor.SimpleSponsor.class.getClassLoader()),
                    in.<String>readArrayList(Sponsor.SimpleSponsor.class.getClassLoader()),
                    in.readString(),
                    in.<com.brivivel.android.app.model.features.items.QuadaNexTeamMember>readArrayList
                        (Sponsor.SimpleSponsor.class.getClassLoader()));
            }

            // Parcel calls this when it unparcels an array of this type; the new slots start out
            // null.
            @Override
            public AutoValue_Sponsor_SimpleSponsor[] newArray(int size) {
                return new AutoValue_Sponsor_SimpleSponsor[size];
            }

        };

    /**
     * Takes every property in Parcel order rather than by meaning and hands all of them to the
     * superclass, which holds the values.
     */
    public AutoValue_Sponsor_SimpleSponsor(
            String id,
            String type,
            Map<String, Double> priority,
            String company,
            String website,
            String email,
            String phone,
            String address,
            String slogan,
            String profile,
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
            List<String> level,
            List<String> sponsoredSessions,
            List<String> tagIds,
            List<String> relatedIds,
            List<String> locationIds,
            List<String> industryIds,
            String processedLevel,
            List<QuadaNexTeamMember> team) {
        super(id, type, priority, company, website, email, phone, address, slogan, profile,
            twitter, facebook, linkedin, instagram, worldwide, cover, logo, files, media, products,
            showButton, buttonLabel, buttonLink, featureId, featureName, level, sponsoredSessions,
            tagIds, relatedIds, locationIds, industryIds, processedLevel, team);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // These writes define the Parcel layout. Inserting, removing or reordering one without the
        // matching read in createFromParcel shifts every later field into the wrong slot.
        dest.writeString(id());
        dest.writeString(type());
        dest.writeMap(priority());
        dest.writeString(company());
        dest.writeString(website());
        dest.writeString(email());
        dest.writeString(phone());
        dest.writeString(address());
        dest.writeString(slogan());
        dest.writeString(profile());
        dest.writeString(twitter());
        dest.writeString(facebook());
        dest.writeString(linkedin());
        dest.writeString(instagram());
        // A boolean has no slot of its own here, so it travels as 1 for true and 0 for false.
        dest.writeInt(worldwide() ? 1 : 0);
        // writeParcelable stores the class name with the object, and that name lets readParcelable
        // rebuild it with the class loader given on the read side.
        dest.writeParcelable(cover(), flags);
        dest.writeParcelable(logo(), flags);
        // writeList tags each element with its value type, which is what lets readArrayList
        // restore the elements.
        dest.writeList(files());
        dest.writeList(media());
        dest.writeList(products());
        dest.writeInt(showButton() ? 1 : 0);
        dest.writeString(buttonLabel());
        dest.writeString(buttonLink());
        dest.writeString(featureId());
        dest.writeString(featureName());
        dest.writeList(level());
        dest.writeList(sponsoredSessions());
        dest.writeList(tagIds());
        dest.writeList(relatedIds());
        dest.writeList(locationIds());
        dest.writeList(industryIds());
        dest.writeString(processedLevel());
        dest.writeList(team());
    }

    @Override
    public int describeContents() {
        // No file descriptors are flattened, so no content flags are reported.
        return 0;
    }

}
