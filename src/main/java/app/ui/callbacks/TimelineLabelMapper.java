/*
 * Maps hub settings to the timeline label: it takes the "timeline" entry of featuresLabels and
 * passes it through StringUtil.emptyIfNull.
 */
package app.ui.callbacks;

import com.brivivel.android.app.model.settings.HubSettings;
import com.brivivel.android.app.utils.StringUtil;

import io.reactivex.rxjava3.functions.Function;

public final class TimelineLabelMapper implements Function {
    public static final TimelineLabelMapper INSTANCE = new TimelineLabelMapper();

    public String apply(Object obj) {
        return StringUtil.emptyIfNull(((HubSettings) obj).featuresLabels.get("timeline"));
    }
}
