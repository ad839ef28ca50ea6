/*
 * Scope annotation, kept in class files, that tags AttendeeComponent and its scoped bindings.
 */
package com.norbebex.africa2019.di.attendee;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Retention(RetentionPolicy.CLASS)
public @interface AttendeeScope {
}
