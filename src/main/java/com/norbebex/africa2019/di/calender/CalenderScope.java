package com.norbebex.africa2019.di.calender;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

/**
 * The scope of the calendar data.
 */
@Scope
@Retention(RetentionPolicy.CLASS)
public @interface CalenderScope {
}
