/*
 * Wraps a Kotlin one-argument function as a click listener; each click passes the clicked view to
 * that function, and the function's result is discarded.
 */
package app.quadanex;

import android.view.View;

import kotlin.jvm.functions.Function1;

public final class FunctionClickListener implements View.OnClickListener {

    public final Function1 handler;

    public FunctionClickListener(Function1 handler) {
        this.handler = handler;
    }

    @Override
    public final void onClick(View view) {
        Function1 handler = this.handler;
        handler.invoke(view);
    }
}
