package com.norbebex.africa2019.presentation.main.listeners;

public interface MessageListener<T> {
    void onMessageClick(T item);
}
