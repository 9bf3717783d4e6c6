/*
 * Rebuilds the ad to show by deserializing the string stored under "ad_serialized" in the
 * fragment's arguments with the fragment's object mapper; a parse failure leaves call as a thrown
 * exception.
 */
package app.ui.callbacks;

import com.brivivel.android.app.fragments.AdsGalleryFragment;
import com.brivivel.android.app.model.ads.Advertisement;
import com.brivivel.android.app.utils.Utils;

public final class AdvertisementLoader implements Utils.CheckedFunc<Advertisement> {

    public final AdsGalleryFragment fragment;

    public AdvertisementLoader(AdsGalleryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Advertisement call() throws Exception {
        AdsGalleryFragment fragment = this.fragment;
        return fragment.objectMapper.readValue(fragment.getArguments().getString("ad_serialized"), Advertisement.class);
    }
}
