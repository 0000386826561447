/*
 * Stand-in for the Firebase Realtime Database client: a node of the tree. Nodes sort empty first,
 * then numbers, then strings, then nodes with children.
 */
package b.c.b.i.y;

import org.json.JSONObject;

import java.util.Iterator;
import java.util.TreeMap;

public abstract class n implements Comparable<n> {

    /** A plain Java value: a Map for a node with children, a String, a Long or Double, or null. */
    public abstract Object getValue();

    /** Is a leaf. */
    public abstract boolean p();

    public boolean isEmpty() {
        return false;
    }

    public n child(String key) {
        return g.e;
    }

    public n child(b.c.b.i.w.l path) {
        n node = this;
        for (String key : path.segments) {
            node = node.child(key);
        }
        return node;
    }

    private int rank() {
        return isEmpty() ? 0 : this instanceof l ? 1 : this instanceof r ? 2 : 3;
    }

    @Override
    public int compareTo(n other) {
        int byType = Integer.compare(rank(), other.rank());
        if (byType != 0) {
            return byType;
        }
        Object value = getValue();
        if (value instanceof String) {
            return ((String) value).compareTo((String) other.getValue());
        }
        if (value instanceof Number) {
            return Double.compare(((Number) value).doubleValue(), ((Number) other.getValue()).doubleValue());
        }
        return 0;
    }

    /** The node for a value read from JSON text. */
    public static n of(Object value) {
        if (value instanceof JSONObject) {
            JSONObject object = (JSONObject) value;
            TreeMap<String, n> children = new TreeMap<>();
            for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
                String key = keys.next();
                n child = of(object.opt(key));
                if (!child.isEmpty()) {
                    children.put(key, child);
                }
            }
            return children.isEmpty() ? g.e : new c(children);
        }
        if (value instanceof String) {
            return new r((String) value, g.e);
        }
        if (value instanceof Number) {
            return new l((Number) value);
        }
        if (value == null || value == JSONObject.NULL) {
            return g.e;
        }
        throw new IllegalArgumentException("Unsupported value: " + value);
    }
}
