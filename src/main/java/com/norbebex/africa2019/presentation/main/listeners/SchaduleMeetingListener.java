package com.norbebex.africa2019.presentation.main.listeners;

public interface SchaduleMeetingListener<T> {
    void onScheduleMeetingClick(T item);
}
