/*
 * Stand-in for the Firebase Realtime Database client: a node with children, by key.
 */
package b.c.b.i.y;

import java.util.LinkedHashMap;
import java.util.Map;

public class c extends n {

    public final Map<String, n> children;

    public c(Map<String, n> children) {
        this.children = children;
    }

    @Override
    public Object getValue() {
        Map<String, Object> value = new LinkedHashMap<>();
        for (Map.Entry<String, n> child : children.entrySet()) {
            value.put(child.getKey(), child.getValue().getValue());
        }
        return value;
    }

    @Override
    public boolean p() {
        return false;
    }

    @Override
    public n child(String key) {
        n child = children.get(key);
        return child == null ? g.e : child;
    }
}
