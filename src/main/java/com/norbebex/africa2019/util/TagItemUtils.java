/*
 * Gives a tag chip one of four looks by setting a background drawable on its container and a text
 * colour on its label. Unselected and not-selectable use black text, while selected and
 * delete-selected use white. Each call looks up the drawable and colour from resources again
 * through the two private helpers.
 */
package com.norbebex.africa2019.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.ColorRes;
import android.support.annotation.DrawableRes;
import android.view.View;
import android.widget.TextView;

import com.norbebex.africa2019.R;

public class TagItemUtils {
    public static void unselected(Context context, View bg, TextView textView){
        bg.setBackground(getDrawable(context, R.drawable.tag_unselected));
        textView.setTextColor(getColor(context, R.color.black));
    }

    public static void selected(Context context, View bg, TextView textView){
        bg.setBackground(getDrawable(context, R.drawable.tag_selected));
        textView.setTextColor(getColor(context, R.color.white));
    }

    public static void notSelectabe(Context context, View bg, TextView textView){
        bg.setBackground(getDrawable(context, R.drawable.tag_not_selectable));
        textView.setTextColor(getColor(context, R.color.black));
    }

    public static void deleteSelected(Context context, View bg, TextView textView){
        bg.setBackground(getDrawable(context, R.drawable.tag_delete_selection));
        textView.setTextColor(getColor(context, R.color.white));
    }

    /**
     * Looks up the colour through Resources directly, without applying the context's theme.
     */
    private static int getColor(Context context, @ColorRes int id){
        return context.getResources().getColor(id);
    }

    private static Drawable getDrawable(Context context, @DrawableRes int id){
        return context.getResources().getDrawable(id);
    }
}
