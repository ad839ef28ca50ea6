package com.norbebex.africa2019.domain.validators;

/**
 * Whether a value passed a Validator, with the message to show when it did not.
 */
public class ValidationResult {
    private boolean valid;
    private String msg;

    public boolean isValid() {
        return valid;
    }

    public void setValid(boolean valid) {
        this.valid = valid;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
