/*
 * Immutable AutoValue holder for the flavor part of the state tree, holding only the local events
 * state returned by yourEvents().
 */
package com.brivivel.android.app.data.reductor.meta;

import com.brivivel.android.app.data.reductor.BuilderEvents;
import com.google.auto.value.AutoValue;

/**
 * Flavor data tree.
 */
@AutoValue
public abstract class FlavorAppState {

    public abstract BuilderEvents.LocalEventsState yourEvents();

}
