/*
 * A single callback for setting a title string.
 */
package com.norbebex.africa2019.presentation.main.navigation;

public interface ToolbarHandelr {
    void setTitle(String title);
}
