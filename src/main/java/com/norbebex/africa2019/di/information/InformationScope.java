package com.norbebex.africa2019.di.information;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

/**
 * The scope of the information data.
 */
@Scope
@Retention(RetentionPolicy.CLASS)
public @interface InformationScope {
}
