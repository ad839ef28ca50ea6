/*
 * Dagger scope annotation, kept in class files but not visible through reflection at runtime.
 */
package com.norbebex.africa2019.di.wish_list_startup;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Retention(RetentionPolicy.CLASS)
public @interface WishListStartupScope {
}
