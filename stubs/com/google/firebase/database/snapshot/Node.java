/*
 * Stand-in for the Firebase Realtime Database client: a node of the tree. Nodes sort empty first,
 * then numbers, then strings, then nodes with children.
 */
package com.google.firebase.database.snapshot;

import com.google.firebase.database.core.Path;

import org.json.JSONObject;

import java.util.Iterator;
import java.util.TreeMap;

public abstract class Node implements Comparable<Node> {

    /** A plain Java value: a Map for a node with children, a String, a Long or Double, or null. */
    public abstract Object getValue();

    public abstract boolean isLeafNode();

    public boolean isEmpty() {
        return false;
    }

    public Node child(String key) {
        return EmptyNode.Empty();
    }

    public Node child(Path path) {
        Node node = this;
        for (String key : path.segments) {
            node = node.child(key);
        }
        return node;
    }

    private int rank() {
        return isEmpty() ? 0 : this instanceof LongNode ? 1 : this instanceof StringNode ? 2 : 3;
    }

    @Override
    public int compareTo(Node other) {
        int byType = Integer.compare(rank(), other.rank());
        if (byType != 0) {
            return byType;
        }
        Object value = getValue();
        if (value instanceof String) {
            return ((String) value).compareTo((String) other.getValue());
        }
        if (value instanceof Number) {
            return Double.compare(((Number) value).doubleValue(), ((Number) other.getValue()).doubleValue());
        }
        return 0;
    }

    /** The node for a value read from JSON text. */
    public static Node of(Object value) {
        if (value instanceof JSONObject) {
            JSONObject object = (JSONObject) value;
            TreeMap<String, Node> children = new TreeMap<>();
            for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
                String key = keys.next();
                Node child = of(object.opt(key));
                if (!child.isEmpty()) {
                    children.put(key, child);
                }
            }
            return children.isEmpty() ? EmptyNode.Empty() : new ChildrenNode(children);
        }
        if (value instanceof String) {
            return new StringNode((String) value, EmptyNode.Empty());
        }
        if (value instanceof Number) {
            return new LongNode((Number) value);
        }
        if (value == null || value == JSONObject.NULL) {
            return EmptyNode.Empty();
        }
        throw new IllegalArgumentException("Unsupported value: " + value);
    }
}
