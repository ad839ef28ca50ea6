/*
 * Checks EmailValidator and EmptyTextValidator with the Robolectric application context.
 * Well-formed input is valid, and rejected input carries the matching string resource as its
 * message.
 */
package com.norbebex.africa2019.domain;

import android.content.Context;

import com.norbebex.africa2019.R;
import com.norbebex.africa2019.domain.validators.EmailValidator;
import com.norbebex.africa2019.domain.validators.EmptyTextValidator;
import com.norbebex.africa2019.domain.validators.ValidationResult;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ValidatorsTest {

    /**
     * The validators take their messages from this context's resources, and the assertions compare
     * against the same resources.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void emailValidatorAcceptsOnlyAnAddress() {
        EmailValidator validator = new EmailValidator(context);
        assertTrue(validator.validate("amina@example.com").isValid());
        // A missing domain and a space in place of the @ both fail.
        assertFalse(validator.validate("amina@").isValid());
        assertFalse(validator.validate("amina example.com").isValid());
        ValidationResult empty = validator.validate("");
        assertFalse(empty.isValid());
        // Empty input fails with the email message itself, not the empty-field one.
        assertEquals(context.getString(R.string.validation_email_msg), empty.getMsg());
    }

    @Test
    public void emptyTextValidatorRejectsOnlyEmptyText() {
        EmptyTextValidator validator = new EmptyTextValidator(context);
        // A single character is enough to pass.
        assertTrue(validator.validate("x").isValid());
        ValidationResult empty = validator.validate("");
        assertFalse(empty.isValid());
        // The message is read from the result, so the validator has to attach it, not just the
        // valid flag.
        assertEquals(context.getString(R.string.validation_empty_field), empty.getMsg());
    }
}
