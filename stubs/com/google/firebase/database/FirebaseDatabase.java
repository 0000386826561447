/*
 * Stand-in for the Firebase Realtime Database client, which is not served and whose server can't
 * be reached: one in-memory tree of maps and leaves. Whoever plays the server's side fills it with
 * setJson; listeners hear of it on the calling thread.
 */
package com.google.firebase.database;

import com.google.firebase.database.core.Path;
import com.google.firebase.database.core.utilities.Validation;
import com.google.firebase.database.snapshot.EmptyNode;
import com.google.firebase.database.snapshot.Node;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

public class FirebaseDatabase {

    private static FirebaseDatabase instance;

    public Node root = EmptyNode.Empty();
    private final Map<ValueEventListener, Query> listeners = new LinkedHashMap<>();

    public static synchronized FirebaseDatabase getInstance() {
        if (instance == null) {
            instance = new FirebaseDatabase();
        }
        return instance;
    }

    public DatabaseReference getReference(String path) {
        Validation.validatePathString(path);
        return new DatabaseReference(this, new Path(path));
    }

    /** The server's side: replaces the whole tree and tells each listener whose path changed. */
    public void setJson(String json) throws JSONException {
        Node old = root;
        root = Node.of(new JSONObject(json));
        for (Map.Entry<ValueEventListener, Query> entry : new ArrayList<>(listeners.entrySet())) {
            Path path = entry.getValue().path;
            if (!Objects.equals(old.child(path).getValue(), root.child(path).getValue())) {
                entry.getKey().onDataChange(entry.getValue().snapshot());
            }
        }
    }

    void listen(Query query, ValueEventListener listener) {
        listeners.put(listener, query);
        listener.onDataChange(query.snapshot());
    }

    void unlisten(ValueEventListener listener) {
        listeners.remove(listener);
    }
}
