package com.brivivel.android.app.mvp.settings;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.brivivel.android.app.mvp.settings.CredentialsValidator.ValidationResult;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The credentials rule of the sign-up and credentials screens: the email is checked before the
 * password, the password before its confirmation, and the first failure is the one reported.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CredentialsValidatorTest {

    private final CredentialsValidator validator = new CredentialsValidator();

    @Test
    public void emailFailuresComeFirst() {
        assertEquals(ValidationResult.EMAIL_EMPTY, validator.validate("", "", "x"));
        assertEquals(ValidationResult.EMAIL_INVALID, validator.validate("not-an-email", "secret1", "secret1"));
    }

    @Test
    public void passwordIsCheckedBeforeItsConfirmation() {
        assertEquals(ValidationResult.PASSWORD_EMPTY, validator.validate("a@b.org", "", "other"));
        assertEquals(ValidationResult.PASSWORD_TOO_SHORT, validator.validate("a@b.org", "12345", "other"));
        assertEquals(ValidationResult.PASSWORD_NOT_MATCH, validator.validate("a@b.org", "123456", "123457"));
        assertEquals(ValidationResult.SUCCESS, validator.validate("a@b.org", "123456", "123456"));
    }
}
