/*
 * Function that ignores its input and always returns ImageDimensions.unknown(). It keeps no state,
 * so one shared instance is enough.
 */
package app.chat.post.text;

import com.brivivel.android.app.model.media.ImageDimensions;

import io.reactivex.rxjava3.functions.Function;

public final class UnknownDimensionsFunction implements Function {
    public static final UnknownDimensionsFunction instance = new UnknownDimensionsFunction();

    @Override
    public final Object apply(Object object) {
        return ImageDimensions.unknown();
    }
}
