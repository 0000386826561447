/*
 * Stand-in for the Firebase Realtime Database client: an internal assertion.
 */
package com.google.firebase.database.core.utilities;

public class Utilities {

    public static void hardAssert(boolean condition, String message) {
        if (!condition) {
            throw new AssertionError(message);
        }
    }
}
