/*
 * Stand-in for the Firebase Realtime Database client: a string leaf; its priority is not kept.
 */
package com.google.firebase.database.snapshot;

public class StringNode extends Node {

    private final String value;

    public StringNode(String value, Node priority) {
        this.value = value;
    }

    @Override
    public Object getValue() {
        return value;
    }

    @Override
    public boolean isLeafNode() {
        return true;
    }
}
