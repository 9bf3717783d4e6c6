/*
 * Fades the expanded subtitle under a curved header as it collapses, scaling the alpha it had at
 * init by one minus the factor.
 */
package com.brivivel.android.app.widget.behavior.helpers;

import android.view.View;

import com.brivivel.android.app.R;
import com.brivivel.android.app.widget.CollapsibleFrame;

public class SubtitleFadeHelperImpl implements CurveHeaderCollapseHelperImpl.ViewCollapseHelper {

    private float initialSubtitleAlpha;

    private View expandedSubtitle;

    @Override
    public void init(CollapsibleFrame parent) {
        expandedSubtitle = parent.findViewById(R.id.expanded_subtitle);
        initialSubtitleAlpha = expandedSubtitle.getAlpha();
    }


    @Override
    public void onCollapseFactorUpdate(float factor) {
        // For example, a starting alpha of 0.8 at factor 0.25 gives 0.6, and at factor 1 the alpha
        // reaches 0.
        float alpha = initialSubtitleAlpha * (1 - factor);
        expandedSubtitle.setAlpha(alpha);
    }
}
