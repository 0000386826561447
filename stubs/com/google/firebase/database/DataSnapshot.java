/*
 * Stand-in for the Firebase Realtime Database client: a snapshot of a node, read in its index's
 * order.
 */
package com.google.firebase.database;

import com.google.firebase.database.snapshot.IndexedNode;
import com.google.firebase.database.snapshot.Node;

import java.util.ArrayList;
import java.util.List;

public class DataSnapshot {

    public final IndexedNode node;

    public DataSnapshot(IndexedNode node) {
        this.node = node;
    }

    /** The children, in query order. */
    public Iterable<DataSnapshot> getChildren() {
        List<DataSnapshot> children = new ArrayList<>();
        for (Node child : node.children()) {
            children.add(new DataSnapshot(new IndexedNode(child, null)));
        }
        return children;
    }
}
