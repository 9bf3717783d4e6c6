/*
 * Unwraps each Optional emission, substituting Collections.emptyList() when it is empty, so
 * downstream receives the contained value or an immutable empty list.
 */
package app.guide.handlers.filter;

import com.brivivel.android.app.utils.actions.Optional;

import io.reactivex.rxjava3.functions.Function;

import java.util.Collections;

public final class OptionalToListMapper implements Function {

    public static final OptionalToListMapper INSTANCE = new OptionalToListMapper();

    @SuppressWarnings("unchecked")
    @Override
    public final Object apply(Object o) {
        final Optional result = (Optional) o;
        return result.orElse(Collections.emptyList());
    }
}
