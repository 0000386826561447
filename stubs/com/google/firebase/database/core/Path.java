/*
 * Stand-in for the Firebase Realtime Database client: a path of keys.
 */
package com.google.firebase.database.core;

import java.util.ArrayList;
import java.util.List;

public class Path {

    public final List<String> segments = new ArrayList<>();

    public Path(String path) {
        for (String key : path.split("/")) {
            if (!key.isEmpty()) {
                segments.add(key);
            }
        }
    }

    public int size() {
        return segments.size();
    }
}
