/*
 * Sends an Exhibitor value through an Android Parcel and rebuilds it on the other side. The
 * constructor passes every field unchanged to the $AutoValue_Exhibitor superclass. writeToParcel
 * writes the accessor values into the parcel one after another, and CREATOR reads them back in
 * that same sequence to call the constructor again. The parcel stores no field names, so the
 * position of each entry in writeToParcel and createFromParcel is the only link between the two
 * sides; adding, removing or moving a field means changing both in step.
 */
package com.brivivel.android.app.model.features.items;

import android.os.Parcel;
import android.os.Parcelable;

import com.brivivel.android.app.model.media.CoverMedia;
import com.brivivel.android.app.model.media.Image;
import com.brivivel.android.app.model.media.MediaItem;

import java.util.List;
import java.util.Map;

public final class AutoValue_Exhibitor extends $AutoValue_Exhibitor {

    /**
     * Takes all 33 values in the superclass's parameter order. createFromParcel calls it
     * positionally, so this argument list is also the read sequence.
     */
    public AutoValue_Exhibitor(
        String id,
        String type,
        String profile,
        String phone,
        String slogan,
        String address,
        String booth,
        String website,
        String email,
        String company,
        String twitter,
        String facebook,
        String linkedin,
        String instagram,
        Image logo,
        CoverMedia cover,
        List<FileItem> files,
        List<MediaItem> media,
        Map<String, Double> priority,
        boolean worldwide,
        boolean showButton,
        String buttonLabel,
        String buttonLink,
        String featureId,
        String featureName,
        List<String> group,
        String groupName,
        List<QuadaNexTeamMember> team,
        List<Product> products,
        List<String> tagIds,
        List<String> relatedIds,
        List<String> locationIds,
        List<String> industryIds) {
        super(
            id,
            type,
            profile,
            phone,
            slogan,
            address,
            booth,
            website,
            email,
            company,
            twitter,
            facebook,
            linkedin,
            instagram,
            logo,
            cover,
            files,
            media,
            priority,
            worldwide,
            showButton,
            buttonLabel,
            buttonLink,
            featureId,
            featureName,
            group,
            groupName,
            team,
            products,
            tagIds,
            relatedIds,
            locationIds,
            industryIds);
    }

    /**
     * Android finds this factory through the public static field named CREATOR; without it a
     * parcelled exhibitor could not be turned back into an object.
     */
    public static final Parcelable.Creator<AutoValue_Exhibitor> CREATOR = new Parcelable.Creator<AutoValue_Exhibitor>() {
        @Override
        public AutoValue_Exhibitor createFromParcel(Parcel source) {
            // Java evaluates arguments left to right, so each argument takes the next entry in the
            // parcel. The fourteen readString calls therefore match id through instagram, the
            // first fourteen writes in writeToParcel. Every nested read uses Exhibitor's class
            // loader so Image, CoverMedia and list elements such as FileItem can be resolved.
            // readArrayList and readHashMap return ArrayList and HashMap, and a list or map
            // written as null comes back as null.
            return new AutoValue_Exhibitor(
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
                source.readString(),
                source.<Image>readParcelable(Exhibitor.class.getClassLoader()),
                source.<CoverMedia>readParcelable(Exhibitor.class.getClassLoader()),
                source.<FileItem>readArrayList(Exhibitor.class.getClassLoader()),
                source.<MediaItem>readArrayList(Exhibitor.class.getClassLoader()),
                source.readHashMap(Exhibitor.class.getClassLoader()),
                source.readInt() == 1,
                source.readInt() == 1,
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.<String>readArrayList(Exhibitor.class.getClassLoader()),
                source.readString(),
                source.<QuadaNexTeamMember>readArrayList(Exhibitor.class.getClassLoader()),
                source.<Product>readArrayList(Exhibitor.class.getClassLoader()),
                source.<String>readArrayList(Exhibitor.class.getClassLoader()),
                source.<String>readArrayList(Exhibitor.class.getClassLoader()),
                source.<String>readArrayList(Exhibitor.class.getClassLoader()),
                source.<String>readArrayList(Exhibitor.class.getClassLoader()));
        }

        // The framework calls this when it needs a typed array; newArray(3), for example, returns
        // an array of three null slots that the framework then fills.
        @Override
        public AutoValue_Exhibitor[] newArray(int size) {
            return new AutoValue_Exhibitor[size];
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
        dest.writeString(profile());
        dest.writeString(phone());
        dest.writeString(slogan());
        dest.writeString(address());
        dest.writeString(booth());
        dest.writeString(website());
        dest.writeString(email());
        dest.writeString(company());
        dest.writeString(twitter());
        dest.writeString(facebook());
        dest.writeString(linkedin());
        dest.writeString(instagram());
        // writeParcelable stores the nested object's class name before its data, so a null logo or
        // cover is written as a null marker and read back as null.
        dest.writeParcelable(logo(), flags);
        dest.writeParcelable(cover(), flags);
        dest.writeList(files());
        dest.writeList(media());
        dest.writeMap(priority());
        // Booleans are sent as ints. True writes 1, and createFromParcel compares with 1, so true
        // gives 1 == 1 on the way back and false gives 0 != 1.
        dest.writeInt(worldwide() ? 1 : 0);
        dest.writeInt(showButton() ? 1 : 0);
        dest.writeString(buttonLabel());
        dest.writeString(buttonLink());
        dest.writeString(featureId());
        dest.writeString(featureName());
        // The group list sits between featureName and groupName in both the writer and the reader;
        // moving it on one side only would shift every later read.
        dest.writeList(group());
        dest.writeString(groupName());
        dest.writeList(team());
        dest.writeList(products());
        dest.writeList(tagIds());
        dest.writeList(relatedIds());
        dest.writeList(locationIds());
        dest.writeList(industryIds());
    }
}
