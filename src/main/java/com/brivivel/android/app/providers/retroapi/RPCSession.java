package com.brivivel.android.app.providers.retroapi;

import com.brivivel.android.app.providers.retroapi.management.session.DefaultSessionUpdater;
import com.brivivel.android.app.providers.retroapi.management.session.SessionUpdater;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Whether a call needs the device session (value) and which updater handles the session after it.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface RPCSession {
    boolean value() default true;

    Class<? extends SessionUpdater> sessionUpdater() default DefaultSessionUpdater.class;
}
