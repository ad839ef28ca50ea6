/*
 * Checks that text has the form of an email address using Android's built-in email pattern. It
 * returns a result carrying a localized message.
 */
package com.norbebex.africa2019.domain.validators;

import android.content.Context;
import android.util.Patterns;

import com.norbebex.africa2019.R;

public class EmailValidator extends Validator<String> {

    public EmailValidator(Context context){
        super(context);
    }

    @Override
    public ValidationResult validate(String data) {
        ValidationResult result = new ValidationResult();
        // The message is set even when the address is valid, so callers get the same text either
        // way.
        result.setValid(Patterns.EMAIL_ADDRESS.matcher(data).matches() && !data.isEmpty());
        result.setMsg(context.getString(R.string.validation_email_msg));
        return result;
    }
}
