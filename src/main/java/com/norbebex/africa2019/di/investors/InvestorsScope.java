package com.norbebex.africa2019.di.investors;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

/**
 * The scope of the investors data.
 */
@Scope
@Retention(RetentionPolicy.CLASS)
@interface InvestorsScope {
}
