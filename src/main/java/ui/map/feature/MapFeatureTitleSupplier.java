/*
 * Supplies the map screen title by reading the "title" argument from the fragment at each call. It
 * yields null when that key is absent, and the arguments bundle must exist when get runs.
 */
package ui.map.feature;

import androidx.core.util.Supplier;

import com.brivivel.android.app.fragments.maps.MapFeatureFragment;

public final class MapFeatureTitleSupplier implements Supplier<String> {

    public final MapFeatureFragment fragment;

    public MapFeatureTitleSupplier(MapFeatureFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public String get() {
        return fragment.getArguments().getString("title");
    }
}
