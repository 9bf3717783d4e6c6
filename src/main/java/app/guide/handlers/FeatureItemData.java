/*
 * Immutable value holding an item together with the id and type of the feature it belongs to, used
 * as GuideItemFragment item data. The constructor rejects null in any part, so equals, hashCode
 * and toString use the parts without null checks.
 */
package app.guide.handlers;

import android.os.Parcelable;

import app.util.CommonHelpers;

import com.brivivel.android.app.data.Identifiable;
import com.brivivel.android.app.fragments.guide.GuideItemFragment;

import java.util.Objects;

final public class FeatureItemData<T extends Identifiable & Parcelable> extends GuideItemFragment.ItemData<T> {
    public final T item;
    public final String featureId;
    public final String featureType;

    /**
     * Each argument is checked before it is stored, so a null throws NullPointerException naming
     * the missing part and no instance is created.
     */
    public FeatureItemData(final T item, final String featureId, final String featureType) {
        Objects.requireNonNull(item, "Null item");
        this.item = item;
        Objects.requireNonNull(featureId, "Null featureId");
        this.featureId = featureId;
        Objects.requireNonNull(featureType, "Null featureType");
        this.featureType = featureType;
    }

    @Override
    public T item() {
        return item;
    }

    @Override
    public String featureId() {
        return featureId;
    }

    @Override
    public String featureType() {
        return featureType;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Matching on the ItemData supertype means another ItemData with an equal item, feature id
        // and feature type compares equal. For hashing to stay consistent, that other type's
        // hashCode must combine the same three parts.
        if (obj instanceof GuideItemFragment.ItemData) {
            GuideItemFragment.ItemData<?> that = (GuideItemFragment.ItemData<?>) obj;
            return (this.item.equals(that.item()))
                && (this.featureId.equals(that.featureId()))
                && (this.featureType.equals(that.featureType()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Starts at 1, then for each part in the order item, featureId, featureType multiplies by
        // 1000003 and XORs in that part's hash. Swapping two parts therefore changes the result.
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= item.hashCode();
        h$ *= 1000003;
        h$ ^= featureId.hashCode();
        h$ *= 1000003;
        h$ ^= featureType.hashCode();
        return h$;
    }

    @Override
    public String toString() {
        final StringBuilder sb = CommonHelpers.newBuilderFromString("ItemData{");
        final String separator = ", ";
        sb.append("item=").append(item);
        sb.append(separator).append("featureId=").append(featureId);
        sb.append(separator).append("featureType=").append(featureType);
        sb.append("}");
        return sb.toString();
    }
}
