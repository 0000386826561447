/*
 * Stand-in for the Firebase Realtime Database client, which is not served and whose server can't
 * be reached: one in-memory tree of maps and leaves. Whoever plays the server's side fills it with
 * setJson; listeners hear of it on the calling thread.
 */
package b.c.b.i;

import b.c.b.i.w.a1.o;
import b.c.b.i.w.l;
import b.c.b.i.y.g;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

public class h {

    private static h instance;

    public b.c.b.i.y.n root = g.e;
    private final Map<s, n> listeners = new LinkedHashMap<>();

    public static synchronized h b() {
        if (instance == null) {
            instance = new h();
        }
        return instance;
    }

    public e a(String path) {
        o.b(path);
        return new e(this, new l(path));
    }

    /** The server's side: replaces the whole tree and tells each listener whose path changed. */
    public void setJson(String json) throws JSONException {
        b.c.b.i.y.n old = root;
        root = b.c.b.i.y.n.of(new JSONObject(json));
        for (Map.Entry<s, n> entry : new ArrayList<>(listeners.entrySet())) {
            l path = entry.getValue().b_4;
            if (!Objects.equals(old.child(path).getValue(), root.child(path).getValue())) {
                entry.getKey().onDataChange(entry.getValue().snapshot());
            }
        }
    }

    void listen(n query, s listener) {
        listeners.put(listener, query);
        listener.onDataChange(query.snapshot());
    }

    void unlisten(s listener) {
        listeners.remove(listener);
    }
}
