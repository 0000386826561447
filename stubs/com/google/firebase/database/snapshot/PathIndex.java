/*
 * Stand-in for the Firebase Realtime Database client: the index by the child at a path.
 */
package com.google.firebase.database.snapshot;

import com.google.firebase.database.core.Path;

public class PathIndex {

    private final Path indexPath;

    public PathIndex(Path indexPath) {
        this.indexPath = indexPath;
    }

    /** The value this index orders a child by. */
    public Node indexedValue(Node child) {
        return child.child(indexPath);
    }
}
