package com.brivivel.android.app.ui.navigation;

import android.os.Bundle;

/**
 * Fragment opened with typed content params, exposing them next to the raw arguments Bundle.
 */
public interface ParametrizedFragment<P extends ContentParams> {
    P getParams();

    Bundle getArguments();
}
