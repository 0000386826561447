/*
 * Stand-in for the Firebase Realtime Database client: a listener on a path's value.
 */
package b.c.b.i;

public interface s {

    void onDataChange(a_2 snapshot);

    void onCancelled(b_2 error);
}
