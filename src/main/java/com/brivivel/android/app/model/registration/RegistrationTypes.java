/*
 * Holds the two registration type strings and a source-only annotation for marking values that
 * should be one of them.
 */
package com.brivivel.android.app.model.registration;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public final class RegistrationTypes {

    public static final String PERSONALIZED = "personalized";
    public static final String BASIC = "basic";

    @Retention(RetentionPolicy.SOURCE)
    public @interface RegistrationType {}
}
