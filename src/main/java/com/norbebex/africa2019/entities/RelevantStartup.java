/*
 * Room row that holds only a startup id as its non-null primary key, so each id is stored at most
 * once.
 */
package com.norbebex.africa2019.entities;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;
import android.support.annotation.NonNull;

@Entity
public class RelevantStartup {

    @PrimaryKey
    @NonNull
    private String id;

    public RelevantStartup(@NonNull String id) {
        this.id = id;
    }

    @NonNull
    public String getId() {
        return id;
    }
}
