/*
 * Stand-in for the Firebase Realtime Database client: an internal assertion.
 */
package b.c.b.i.w.a1;

public class n {

    public static void a(boolean condition, String message) {
        if (!condition) {
            throw new AssertionError(message);
        }
    }
}
