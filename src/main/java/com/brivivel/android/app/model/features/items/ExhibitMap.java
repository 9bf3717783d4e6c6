/*
 * Holds a mutable exhibit map entry in public fields and turns it into fragment arguments and a
 * page title for paged display.
 */
package com.brivivel.android.app.model.features.items;

import app.ui.guide.items.ExhibitMapPhotoSupplier;

import android.content.Context;
import android.os.Bundle;

import com.brivivel.android.app.model.media.Image;
import com.brivivel.android.app.utils.Utils;

import java.util.Map;

public class ExhibitMap implements PagenableItem {

    // fixme is this type a storage or a screen widget type? what is the 'type' for?

    public Image photo;
    /**
     * Also serves as the page title.
     */
    public String about;
    public String type;
    public String id;
    public Map<String, Double> priority;

    @Override
    public Map<String, Double> getPriority() {
        return priority;
    }

    @Override
    public Bundle getArgs() {
        // The bundle is sized for the three keys put below. The argument value comes from
        // ExhibitMapPhotoSupplier passed through Utils.nullSafe, not from photo directly.
        Bundle args = new Bundle(3);
        args.putString("BaseQueryFragment.PARAM_ARG", Utils.nullSafe(new ExhibitMapPhotoSupplier(this)));
        args.putString("BaseQueryFragment.PARAM_ID", id);
        args.putString("BaseQueryFragment.PARAM_TYPE", type);
        return args;
    }

    @Override
    public String getPageTitle(Context context) {
        return about;
    }

    /**
     * priority is left out of this text.
     */
    @Override
    public String toString() {
        return new StringBuilder("ExhibitMap{")
                .append("photo='").append(photo).append('\'')
                .append(", about='").append(about).append('\'')
                .append(", type='").append(type).append('\'')
                .append(", id='").append(id).append('\'')
                .append('}').toString();
    }
}
