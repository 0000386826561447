/*
 * Stand-in for the Firebase Realtime Database client: the reference to one path, unordered.
 */
package com.google.firebase.database;

import com.google.firebase.database.core.Path;
import com.google.firebase.database.core.view.QueryParams;

public class DatabaseReference extends Query {

    public DatabaseReference(FirebaseDatabase database, Path path) {
        super(database, path, new QueryParams(), false);
    }
}
