/*
 * Base for validators of one input type; subclasses use the stored Context to load their message
 * strings.
 */
package com.norbebex.africa2019.domain.validators;

import android.content.Context;

public abstract class Validator<T> {
    Context context;

    Validator(Context context){
        this.context = context;
    }

    public abstract ValidationResult validate(T data);
}
