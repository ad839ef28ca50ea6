package com.norbebex.africa2019.presentation.main.listeners;

import android.widget.ImageView;

public interface RecyclerClickListener<T> {
    void onClick(T item, ImageView imageView);
}
