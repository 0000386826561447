/*
 * Stand-in for the Firebase Realtime Database client: the empty node.
 */
package com.google.firebase.database.snapshot;

public class EmptyNode extends Node {

    private static final EmptyNode empty = new EmptyNode();

    public static EmptyNode Empty() {
        return empty;
    }

    @Override
    public Object getValue() {
        return null;
    }

    @Override
    public boolean isLeafNode() {
        return false;
    }

    @Override
    public boolean isEmpty() {
        return true;
    }
}
