/*
 * Stand-in for the Firebase Realtime Database client: a database error; the in-memory tree raises
 * none.
 */
package b.c.b.i;

public class b_2 {
}
