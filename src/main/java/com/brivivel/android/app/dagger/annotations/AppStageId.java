package com.brivivel.android.app.dagger.annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

/**
 * The id of the app stage: the event id, or the app id where there is no event.
 */
@Qualifier
@Retention(RetentionPolicy.RUNTIME)
public @interface AppStageId {
}
