/*
 * Declares a public class with no fields, constructors or methods.
 */
package com.norbebex.africa2019.data.profile;

public class ProfileRepo {

}
