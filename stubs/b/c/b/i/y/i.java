/*
 * Stand-in for the Firebase Realtime Database client: a node with the index its children are read
 * in; with no index, by key.
 */
package b.c.b.i.y;

import java.util.ArrayList;
import java.util.List;

public class i {

    public final n a_5;
    public final o b;

    public i(n a_5, o b) {
        this.a_5 = a_5;
        this.b = b;
    }

    /** The children, by the index's value, then by key. */
    public List<n> a() {
        List<n> children = new ArrayList<>();
        if (a_5 instanceof c) {
            children.addAll(((c) a_5).children.values());
        }
        if (b != null) {
            children.sort((left, right) -> b.a(left).compareTo(b.a(right)));
        }
        return children;
    }
}
