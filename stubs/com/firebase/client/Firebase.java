/*
 * Stand-in for the realtime database client, whose server can't be had here. The database is the
 * JSON file named by the system property "firebase.database"; the URL's host is not contacted,
 * only its path is walked in that file. setValue writes the file and tells the value listeners on
 * that path, as the server tells its clients of a change.
 */
package com.firebase.client;

import android.content.Context;
import android.net.Uri;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Firebase {

    /** The listeners that addValueEventListener keeps, by URL path. */
    private static final Map<String, List<ValueEventListener>> listeners = new HashMap<>();

    private final String url;

    public Firebase(String url) {
        this.url = url;
    }

    public static void setAndroidContext(Context context) {
    }

    private static Path file() {
        return Paths.get(System.getProperty("firebase.database", ""));
    }

    private static JSONObject read() throws IOException, JSONException {
        return new JSONObject(new String(Files.readAllBytes(file()), StandardCharsets.UTF_8));
    }

    public void addValueEventListener(ValueEventListener listener) {
        String path = Uri.parse(url).getPath();
        if (!listeners.containsKey(path)) {
            listeners.put(path, new ArrayList<ValueEventListener>());
        }
        listeners.get(path).add(listener);
        addListenerForSingleValueEvent(listener);
    }

    public void addListenerForSingleValueEvent(ValueEventListener listener) {
        Object value;
        try {
            value = read();
        } catch (IOException | JSONException e) {
            listener.onCancelled(new FirebaseError(e.toString()));
            return;
        }
        for (String key : Uri.parse(url).getPathSegments()) {
            value = value instanceof JSONObject ? ((JSONObject) value).opt(key) : null;
        }
        listener.onDataChange(new DataSnapshot(value));
    }

    public void setValue(Object value) {
        List<String> keys = Uri.parse(url).getPathSegments();
        try {
            JSONObject database = read();
            JSONObject node = database;
            for (String key : keys.subList(0, keys.size() - 1)) {
                if (node.optJSONObject(key) == null) {
                    node.put(key, new JSONObject());
                }
                node = node.getJSONObject(key);
            }
            node.put(keys.get(keys.size() - 1), value);
            Files.write(file(), database.toString(2).getBytes(StandardCharsets.UTF_8));
        } catch (IOException | JSONException e) {
            throw new IllegalStateException(e);
        }
        List<ValueEventListener> here = listeners.get(Uri.parse(url).getPath());
        if (here != null) {
            for (ValueEventListener listener : new ArrayList<>(here)) {
                listener.onDataChange(new DataSnapshot(value));
            }
        }
    }
}
