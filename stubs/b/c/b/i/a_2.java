/*
 * Stand-in for the Firebase Realtime Database client: a snapshot of a node, read in its index's
 * order.
 */
package b.c.b.i;

import b.c.b.i.y.i;

import java.util.ArrayList;
import java.util.List;

public class a_2 {

    public final i a;

    public a_2(i a) {
        this.a = a;
    }

    /** The children, in query order. */
    public Iterable<a_2> a() {
        List<a_2> children = new ArrayList<>();
        for (b.c.b.i.y.n child : a.a()) {
            children.add(new a_2(new i(child, null)));
        }
        return children;
    }
}
