/*
 * Stand-in for the Firebase Realtime Database client: checks of paths and keys.
 */
package com.google.firebase.database.core.utilities;

public class Validation {

    public static void validatePathString(String path) {
        if (path.matches(".*[.#$\\[\\]].*")) {
            throw new IllegalArgumentException("Invalid path: " + path);
        }
    }

    public static void validateNullableKey(String key) {
        if (key != null && key.matches(".*[.#$\\[\\]/].*")) {
            throw new IllegalArgumentException("Invalid key: " + key);
        }
    }
}
