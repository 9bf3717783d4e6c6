/*
 * Gives the speaker click action to speaker list holders and reports, through type(), the view
 * type it was built with. The wiring itself is done by the shared item click base class.
 */
package com.brivivel.android.app.adapters.features.listeners;

import androidx.core.util.Consumer;

import com.brivivel.android.app.adapters.features.delegates.SpeakersListDelegate;
import com.brivivel.android.app.model.features.guide.list.SpeakersFeature;
import com.brivivel.android.app.model.features.items.Speaker;

public class SpeakerClickDelegate
        extends AbstractFeatureItemClickDelegate<
                SpeakersListDelegate.SpeakersListViewHolder,
                SpeakersFeature,
                Speaker> {

    private final int type;

    public SpeakerClickDelegate(int type, Consumer<Speaker> clickAction) {
        super(clickAction);
        this.type = type;
    }

    @Override
    public int type() {
        return type;
    }
}
