package com.brivivel.android.app.dagger.annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

/**
 * The event id under which the briefcase (favorites and notes) is kept.
 */
@Qualifier
@Retention(RetentionPolicy.RUNTIME)
public @interface BriefcaseEventId {
}
