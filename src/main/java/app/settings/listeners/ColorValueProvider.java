/*
 * Supplies one of three fixed colours, chosen by index and resolved against a View's context, as a
 * zero-argument function that can be evaluated lazily.
 */
package app.settings.listeners;

import android.view.View;

import kotlin.jvm.internal.Lambda;
import com.brivivel.confa5qt0s.R;
import androidx.core.content.ContextCompat;
import kotlin.jvm.functions.Function0;

public final class ColorValueProvider extends Lambda implements Function0 {
    public final int index;
    /**
     * Stored as Object but cast to View on every call, so it must be a View.
     */
    public final Object view;

    public ColorValueProvider(int index, Object view) {
        super(0);
        this.index = index;
        this.view = view;
    }

    public final Object invoke() {
        // Index 0 gives darth_vader, 1 gives salmon and 2 gives steel; any other index throws.
        switch (this.index) {
            case 0:
                return Integer.valueOf(ContextCompat.getColor(((View) this.view).getContext(), R.color.darth_vader));
            case 1:
                return Integer.valueOf(ContextCompat.getColor(((View) this.view).getContext(), R.color.salmon));
            case 2:
                return Integer.valueOf(ContextCompat.getColor(((View) this.view).getContext(), R.color.steel));
            default:
                throw null;
        }
    }
}
