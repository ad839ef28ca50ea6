// Stand-in for the chatkit library's ImageLoader: a small working replacement, written from this app's
// callers.
package com.stfalcon.chatkit.commons;

import android.widget.ImageView;

/** Loads an image from a url into a view; the app supplies it (through Picasso). */
public interface ImageLoader {
    void loadImage(ImageView imageView, String url, Object payload);
}
