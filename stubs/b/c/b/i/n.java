/*
 * Stand-in for the Firebase Realtime Database client: a query on a path, with its params and
 * whether it is already ordered.
 */
package b.c.b.i;

import b.c.b.i.w.b1.j;
import b.c.b.i.w.l;
import b.c.b.i.y.i;

import java.util.Map;
import java.util.TreeMap;

public class n {

    public final h a_5;
    public final l b_4;
    public final j c;
    public final boolean d;

    public n(h a_5, l b_4, j c, boolean d) {
        this.a_5 = a_5;
        this.b_4 = b_4;
        this.c = c;
        this.d = d;
    }

    /** Only a leaf or the empty node can be a bound here. */
    public void a(j params) {
        for (b.c.b.i.y.n bound : new b.c.b.i.y.n[]{params.c, params.e}) {
            if (bound != null && !bound.p() && !bound.isEmpty()) {
                throw new IllegalArgumentException("Can only use simple values as bounds");
            }
        }
    }

    /** The start may not come after the end. */
    public void b(j params) {
        if (params.i() && params.g() && params.c.compareTo(params.e) > 0) {
            throw new IllegalArgumentException("The start bound comes after the end bound");
        }
    }

    public s a(s listener) {
        a_5.listen(this, listener);
        return listener;
    }

    /** Stops telling the listener of changes. */
    public void b(s listener) {
        a_5.unlisten(listener);
    }

    /** The children at this path that lie between the bounds, in the index's order. */
    a_2 snapshot() {
        b.c.b.i.y.n node = a_5.root.child(b_4);
        if (c.g != null && node instanceof b.c.b.i.y.c) {
            Map<String, b.c.b.i.y.n> kept = new TreeMap<>();
            for (Map.Entry<String, b.c.b.i.y.n> child : ((b.c.b.i.y.c) node).children.entrySet()) {
                b.c.b.i.y.n value = c.g.a(child.getValue());
                if ((!c.i() || value.compareTo(c.c) >= 0) && (!c.g() || value.compareTo(c.e) <= 0)) {
                    kept.put(child.getKey(), child.getValue());
                }
            }
            node = new b.c.b.i.y.c(kept);
        }
        return new a_2(new i(node, c.g));
    }
}
