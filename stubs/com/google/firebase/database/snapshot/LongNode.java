/*
 * Stand-in for the Firebase Realtime Database client: a number leaf, a Long when whole and else a
 * Double.
 */
package com.google.firebase.database.snapshot;

public class LongNode extends Node {

    private final Number value;

    public LongNode(Number value) {
        boolean whole = value instanceof Integer || value instanceof Long;
        this.value = whole ? (Number) value.longValue() : (Number) value.doubleValue();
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
