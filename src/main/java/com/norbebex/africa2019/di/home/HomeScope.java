package com.norbebex.africa2019.di.home;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

/**
 * The scope of the home data.
 */
@Scope
@Retention(RetentionPolicy.CLASS)
public @interface HomeScope {
}
