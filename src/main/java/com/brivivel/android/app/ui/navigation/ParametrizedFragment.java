/*
 * Gives a fragment typed access to the ContentParams stored under "content_params" in its
 * arguments Bundle.
 */
package com.brivivel.android.app.ui.navigation;

import android.os.Bundle;

public interface ParametrizedFragment<P extends ContentParams> {
    @SuppressWarnings("unchecked")
    default P getParams() {
        return (P) getArguments().getParcelable("content_params");
    }

    Bundle getArguments();
}
