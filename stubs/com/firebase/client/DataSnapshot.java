/*
 * Stand-in for the realtime database client's snapshot: the value found at a path, null when the
 * path is absent.
 */
package com.firebase.client;

public class DataSnapshot {

    private final Object value;

    DataSnapshot(Object value) {
        this.value = value;
    }

    public <T> T getValue(Class<T> type) {
        return type.cast(value);
    }
}
