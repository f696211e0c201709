/*
 * Stand-in for the realtime database client's listener: given the value at a path, or the reason
 * it could not be read.
 */
package com.firebase.client;

public interface ValueEventListener {

    void onDataChange(DataSnapshot dataSnapshot);

    void onCancelled(FirebaseError firebaseError);
}
