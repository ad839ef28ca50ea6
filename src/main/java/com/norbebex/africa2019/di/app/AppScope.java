/*
 * Dagger scope tying bindings to one component instance; CLASS retention keeps it in class files
 * but not at runtime.
 */
package com.norbebex.africa2019.di.app;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Retention(RetentionPolicy.CLASS)
public @interface AppScope {
}
