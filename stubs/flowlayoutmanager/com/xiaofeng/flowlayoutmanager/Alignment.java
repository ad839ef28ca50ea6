// Stand-in for the flowlayoutmanager library's Alignment: a small working replacement, written
// from this app's callers.
package com.xiaofeng.flowlayoutmanager;

/** Where a row's items sit when they do not fill its width. */
public enum Alignment {
    LEFT,
    RIGHT,
    CENTER
}
