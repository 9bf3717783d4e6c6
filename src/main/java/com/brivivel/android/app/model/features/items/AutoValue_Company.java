/*
 * Makes Company values Android Parcelables. writeToParcel writes the 33 properties in constructor
 * order, and CREATOR.createFromParcel reads them back in exactly that sequence. The two sequences
 * must change together, because the Parcel holds no field names and any reordering shifts every
 * later value onto the wrong property. Booleans travel as ints, the priority map goes through
 * writeMap and readHashMap, and cover and logo are nested Parcelables. Lists go through writeList
 * and readArrayList using Company's class loader.
 */
package com.brivivel.android.app.model.features.items;

import android.os.Parcel;
import android.os.Parcelable;

import com.brivivel.android.app.model.media.CoverMedia;
import com.brivivel.android.app.model.media.Image;
import com.brivivel.android.app.model.media.MediaItem;

import java.util.List;
import java.util.Map;

public final class AutoValue_Company extends $AutoValue_Company {

    /**
     * Android's Parcelable contract requires this public static CREATOR to rebuild instances from
     * a Parcel.
     */
    public static final Parcelable.Creator<AutoValue_Company> CREATOR =
            new Parcelable.Creator<AutoValue_Company>() {
                @Override
                @SuppressWarnings("unchecked")
                public AutoValue_Company createFromParcel(Parcel in) {
                    // Each read must line up with the matching write in writeToParcel. The
                    // unchecked casts and raw ArrayLists trust that the Parcel holds what that
                    // method wrote, because element types are not checked here.
                    return new AutoValue_Company(
                            in.readString(), 
                            in.readString(), 
                            (Map<String, Double>) in.readHashMap(com.brivivel.android.app.model.features.items.Company.class.getClassLoader()), 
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
                            (CoverMedia) in.readParcelable(com.brivivel.android.app.model.features.items.Company.class.getClassLoader()), 
                            (Image) in.readParcelable(com.brivivel.android.app.model.features.items.Company.class.getClassLoader()), 
                            in.readArrayList(com.brivivel.android.app.model.features.items.Company.class.getClassLoader()), 
                            in.readArrayList(com.brivivel.android.app.model.features.items.Company.class.getClassLoader()), 
                            in.readArrayList(com.brivivel.android.app.model.features.items.Company.class.getClassLoader()), 
                            in.readInt() == 1, 
                            in.readString(), 
                            in.readString(), 
                            in.readString(), 
                            in.readString(), 
                            in.readArrayList(com.brivivel.android.app.model.features.items.Company.class.getClassLoader()), 
                            in.readArrayList(com.brivivel.android.app.model.features.items.Company.class.getClassLoader()), 
                            in.readArrayList(com.brivivel.android.app.model.features.items.Company.class.getClassLoader()), 
                            in.readArrayList(com.brivivel.android.app.model.features.items.Company.class.getClassLoader()), 
                            in.readArrayList(com.brivivel.android.app.model.features.items.Company.class.getClassLoader()), 
                            in.readString(), 
                            in.readArrayList(com.brivivel.android.app.model.features.items.Company.class.getClassLoader()), 
                            in.readString(), 
                            in.readString(), 
                            in.readArrayList(com.brivivel.android.app.model.features.items.Company.class.getClassLoader()));
                }

                @Override
                public AutoValue_Company[] newArray(int size) {
                    // Required by the contract for creating typed arrays of parcelled values; it
                    // returns an array of nulls of the given size.
                    return new AutoValue_Company[size];
                }
            };

    /**
     * Receives the properties in the same order the Parcel carries them and forwards all 33
     * unchanged to the parent.
     */
    public AutoValue_Company(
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
            List<String> level) {
        super(id, type, priority, website, email, phone, address, slogan, twitter, facebook, linkedin, instagram, worldwide, cover, logo, files, media, products, showButton, buttonLabel, buttonLink, featureId, featureName, sponsoredSessions, tagIds, relatedIds, locationIds, industryIds, processedLevel, team, company, profile, level);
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
        // Writes the boolean as an int, matching the readInt() == 1 check in CREATOR.
        dest.writeInt(worldwide() ? 1 : 0);
        // Write flags are passed on, so cover and logo write themselves with the same flags.
        dest.writeParcelable(cover(), flags);
        dest.writeParcelable(logo(), flags);
        // writeList writes each element according to its runtime type, so every list element must
        // be a type Parcel can write, or writing raises a runtime exception.
        dest.writeList(files());
        dest.writeList(media());
        dest.writeList(products());
        dest.writeInt(showButton() ? 1 : 0);
        dest.writeString(buttonLabel());
        dest.writeString(buttonLink());
        dest.writeString(featureId());
        dest.writeString(featureName());
        dest.writeList(sponsoredSessions());
        dest.writeList(tagIds());
        dest.writeList(relatedIds());
        dest.writeList(locationIds());
        dest.writeList(industryIds());
        dest.writeString(processedLevel());
        dest.writeList(team());
        dest.writeString(company());
        dest.writeString(profile());
        dest.writeList(level());
    }

    @Override
    public int describeContents() {
        // 0 declares that the parcelled contents hold no file descriptors.
        return 0;
    }
}
