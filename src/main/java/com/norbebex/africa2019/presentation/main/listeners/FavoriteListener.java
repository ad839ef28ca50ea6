package com.norbebex.africa2019.presentation.main.listeners;

public interface FavoriteListener<T> {
    void onWishlistClick(T item);
}
