/*
 * Subclasses the support library's FileProvider without adding or overriding any behavior.
 */
package com.norbebex.africa2019.domain.providers;

import android.support.v4.content.FileProvider;

public class GenericFileProvider extends FileProvider {
}
