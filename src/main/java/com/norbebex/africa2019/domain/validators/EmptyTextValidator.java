/*
 * Marks text valid when it has at least one character, and attaches the localized empty-field
 * message whatever the outcome.
 */
package com.norbebex.africa2019.domain.validators;

import android.content.Context;

import com.norbebex.africa2019.R;

public class EmptyTextValidator extends Validator<String> {

    public EmptyTextValidator(Context context) {
        super(context);
    }

    @Override
    public ValidationResult validate(String data) {
        ValidationResult result = new ValidationResult();
        // Whitespace alone counts as not empty.
        result.setValid(!data.isEmpty());
        result.setMsg(context.getString(R.string.validation_empty_field));
        return result;
    }
}
