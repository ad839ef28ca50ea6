/*
 * Appends a count in parentheses to a label; for example, append("Music", 3) gives "Music (3)".
 */
package com.norbebex.africa2019.util;

public class FilterTextAppender {
    public static String append(String s, int num){
        return s + " (" + String.valueOf(num)+")";
    }
}
