/*
 * Carries a video gallery feature through an Android Parcel on top of
 * $AutoValue_VideoGalleryFeature: its type, id, name, icon, sorting, priority map and video list.
 * The five strings go first, then the map, then the list. createFromParcel reads them back in that
 * same order and passes them into the constructor.
 */
package com.brivivel.android.app.model.features.items;

import android.os.Parcel;
import android.os.Parcelable;

import com.brivivel.android.app.model.media.Video;

import java.util.List;
import java.util.Map;

@SuppressWarnings("all")
public final class AutoValue_VideoGalleryFeature
        extends $AutoValue_VideoGalleryFeature {
    /**
     * Android looks this field up by the name CREATOR. readArrayList uses the VideoGalleryFeature
     * class loader to rebuild the Video elements.
     */
    public static final Parcelable.Creator<AutoValue_VideoGalleryFeature> CREATOR =
        new Parcelable.Creator<AutoValue_VideoGalleryFeature>() {

            @Override
            public AutoValue_VideoGalleryFeature createFromParcel(Parcel in) {
                return new AutoValue_VideoGalleryFeature(
                    in.readString(),
                    in.readString(),
                    in.readString(),
                    in.readString(),
                    in.readString(),
                    in.readHashMap(VideoGalleryFeature.class.getClassLoader()),
                    in.<com.brivivel.android.app.model.media.Video>readArrayList
                        (VideoGalleryFeature.class.getClassLoader()));
            }

            @Override
            public AutoValue_VideoGalleryFeature[] newArray(int size) {
                return new AutoValue_VideoGalleryFeature[size];
            }

        };

    public AutoValue_VideoGalleryFeature(
            String type,
            String id,
            String name,
            String icon,
            String sorting,
            Map<String, Double> priority,
            List<Video> videos) {
        super(type, id, name, icon, sorting, priority, videos);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(type());
        dest.writeString(id());
        dest.writeString(name());
        dest.writeString(icon());
        dest.writeString(sorting());
        dest.writeMap(priority());
        // The video list goes last. Adding a property means adding a write here and a read at the
        // same position in createFromParcel.
        dest.writeList(videos());
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
