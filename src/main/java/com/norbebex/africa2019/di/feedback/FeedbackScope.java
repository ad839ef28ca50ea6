package com.norbebex.africa2019.di.feedback;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

/**
 * The scope of the feedback data.
 */
@Scope
@Retention(RetentionPolicy.CLASS)
public @interface FeedbackScope {
}
