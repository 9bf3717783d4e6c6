package com.brivivel.android.app.dagger.annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

/**
 * The application's id (the builder app id).
 */
@Qualifier
@Retention(RetentionPolicy.RUNTIME)
public @interface AppId {
}
