/*
 * Stand-in for the Firebase Realtime Database client: the index by the child at a path.
 */
package b.c.b.i.y;

public class o {

    private final b.c.b.i.w.l path;

    public o(b.c.b.i.w.l path) {
        this.path = path;
    }

    /** The value this index orders a child by. */
    public n a(n child) {
        return child.child(path);
    }
}
