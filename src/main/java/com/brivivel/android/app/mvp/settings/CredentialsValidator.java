/*
 * Checks email and password input before credential requests are sent and returns the first
 * failing ValidationResult, whose string resource id describes the problem. The composite validate
 * methods check the email first and look at the password only when the email passes.
 * validatePassword with a confirmation applies the empty and length rules before it compares the
 * two values.
 */
package com.brivivel.android.app.mvp.settings;

import android.text.TextUtils;
import android.util.Patterns;

import com.brivivel.android.app.R;

public class CredentialsValidator {

    /**
     * Counted in chars, so "12345" is too short and "123456" passes.
     */
    private static final int MIN_PASSWORD_LENGTH = 6;

    public ValidationResult validate(String email, String password, String confirmation) {
        ValidationResult result = validateEmail(email);
        if (result == ValidationResult.SUCCESS) {
            result = validatePassword(password, confirmation);
        }
        return result;
    }

    public ValidationResult validateEmail(String email) {
        if (TextUtils.isEmpty(email)) {
            return ValidationResult.EMAIL_EMPTY;
        } else if (Patterns.EMAIL_ADDRESS.matcher(email).matches() == false) {
            return ValidationResult.EMAIL_INVALID;
        } else {
            return ValidationResult.SUCCESS;
        }
    }

    public ValidationResult validatePassword(String password, String confirmation) {
        ValidationResult result = validatePassword(password);
        // Reached only with a non-null password, since null is caught as empty. A null
        // confirmation fails equals and gives PASSWORD_NOT_MATCH. For example, "secret1" and
        // "secret2" pass the length check and then fail as a mismatch, while "abc" stops at
        // PASSWORD_TOO_SHORT before any comparison.
        if (result == ValidationResult.SUCCESS && password.equals(confirmation) == false) {
            result = ValidationResult.PASSWORD_NOT_MATCH;
        }
        return result;
    }

    public ValidationResult validate(String email, String password) {
        ValidationResult result = validateEmail(email);
        if (result == ValidationResult.SUCCESS) {
            result = validatePassword(password);
        }
        return result;
    }

    public ValidationResult validatePassword(String password) {
        if (TextUtils.isEmpty(password)) {
            return ValidationResult.PASSWORD_EMPTY;
        } else if (password.length() < MIN_PASSWORD_LENGTH) {
            return ValidationResult.PASSWORD_TOO_SHORT;
        } else {
            return ValidationResult.SUCCESS;
        }
    }

    public enum ValidationResult {
        /**
         * SUCCESS carries -1 in place of a string resource id.
         */
        SUCCESS(-1),
        EMAIL_EMPTY(R.string.email_is_empty),
        EMAIL_INVALID(R.string.email_is_invalid),
        PASSWORD_EMPTY(R.string.password_is_empty),
        PASSWORD_NOT_MATCH(R.string.password_does_not_match),
        PASSWORD_TOO_SHORT(R.string.password_is_too_short);

        private final int descriptionId;

        ValidationResult(int descriptionId) {
            this.descriptionId = descriptionId;
        }

        public int getDescriptionId() {
            return descriptionId;
        }
    }
}
