/*
 * Opens a URL in whichever app handles ACTION_VIEW for it, and does nothing when no installed app
 * can handle it.
 */
package com.norbebex.africa2019.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class LinkIntentUtil {
    public static void openLink(String url, Context context){
        Uri webpage = Uri.parse(url);
        Intent intent = new Intent(Intent.ACTION_VIEW, webpage);
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            context.startActivity(intent);
        }
    }
}
