/*
 * Stand-in for the Firebase Realtime Database client: the reference to one path, unordered.
 */
package b.c.b.i;

import b.c.b.i.w.b1.j;
import b.c.b.i.w.l;

public class e extends n {

    public e(h database, l path) {
        super(database, path, new j(), false);
    }
}
