/*
 * Stand-in for the Firebase Realtime Database client: checks of paths and keys.
 */
package b.c.b.i.w.a1;

public class o {

    public static void b(String path) {
        if (path.matches(".*[.#$\\[\\]].*")) {
            throw new IllegalArgumentException("Invalid path: " + path);
        }
    }

    public static void a(String key) {
        if (key != null && key.matches(".*[.#$\\[\\]/].*")) {
            throw new IllegalArgumentException("Invalid key: " + key);
        }
    }
}
