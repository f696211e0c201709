/*
 * Stand-in for the realtime database client's error: carries why the database could not be read.
 */
package com.firebase.client;

public class FirebaseError {

    private final String message;

    FirebaseError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
