/*
 * Stand-in for the Firebase Realtime Database client: a node with children, by key.
 */
package com.google.firebase.database.snapshot;

import java.util.LinkedHashMap;
import java.util.Map;

public class ChildrenNode extends Node {

    public final Map<String, Node> children;

    public ChildrenNode(Map<String, Node> children) {
        this.children = children;
    }

    @Override
    public Object getValue() {
        // Array-like keys still give a Map here; the client would give a List.
        Map<String, Object> value = new LinkedHashMap<>();
        for (Map.Entry<String, Node> child : children.entrySet()) {
            value.put(child.getKey(), child.getValue().getValue());
        }
        return value;
    }

    @Override
    public boolean isLeafNode() {
        return false;
    }

    @Override
    public Node child(String key) {
        Node child = children.get(key);
        return child == null ? EmptyNode.Empty() : child;
    }
}
