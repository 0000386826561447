/*
 * Stand-in for the Firebase Realtime Database client: a node with the index its children are read
 * in; with no index, by key.
 */
package com.google.firebase.database.snapshot;

import java.util.ArrayList;
import java.util.List;

public class IndexedNode {

    public final Node node;
    public final PathIndex index;

    public IndexedNode(Node node, PathIndex index) {
        this.node = node;
        this.index = index;
    }

    /** The children, by the index's value, then by key. */
    public List<Node> children() {
        List<Node> children = new ArrayList<>();
        if (node instanceof ChildrenNode) {
            children.addAll(((ChildrenNode) node).children.values());
        }
        if (index != null) {
            children.sort((left, right) -> index.indexedValue(left).compareTo(index.indexedValue(right)));
        }
        return children;
    }
}
