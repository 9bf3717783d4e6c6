/*
 * Adds withStatus, which returns a new AutoValue_Hidden with the given status while keeping this
 * object's reason and by.
 */
package com.brivivel.android.app.model;

public abstract class $AutoValue_Hidden extends $$AutoValue_Hidden {

    public $AutoValue_Hidden(boolean status, String reason, String by) {
        super(status, reason, by);
    }

    @Override
    public final Hidden withStatus(boolean status) {
        return new com.brivivel.android.app.model.AutoValue_Hidden(status, reason(), by());
    }
}
