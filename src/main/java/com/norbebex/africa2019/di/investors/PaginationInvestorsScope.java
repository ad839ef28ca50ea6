package com.norbebex.africa2019.di.investors;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

/**
 * The scope of the paginated investors data.
 */
@Scope
@Retention(RetentionPolicy.CLASS)
public @interface PaginationInvestorsScope {
}
