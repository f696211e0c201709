/*
 * Stand-in for the realtime database client, whose server can't be had here. The database is the
 * JSON file named by the system property "firebase.database"; the URL's host is not contacted,
 * only its path is walked in that file.
 */
package com.firebase.client;

import android.content.Context;
import android.net.Uri;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

public class Firebase {

    private final String url;

    public Firebase(String url) {
        this.url = url;
    }

    public static void setAndroidContext(Context context) {
    }

    public void addValueEventListener(ValueEventListener listener) {
        Object value;
        try {
            String path = System.getProperty("firebase.database", "");
            value = new JSONObject(new String(Files.readAllBytes(Paths.get(path)), StandardCharsets.UTF_8));
        } catch (IOException | JSONException e) {
            listener.onCancelled(new FirebaseError(e.toString()));
            return;
        }
        for (String key : Uri.parse(url).getPathSegments()) {
            value = value instanceof JSONObject ? ((JSONObject) value).opt(key) : null;
        }
        listener.onDataChange(new DataSnapshot(value));
    }
}
