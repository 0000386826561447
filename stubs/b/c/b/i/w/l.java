/*
 * Stand-in for the Firebase Realtime Database client: a path of keys.
 */
package b.c.b.i.w;

import java.util.ArrayList;
import java.util.List;

public class l {

    public final List<String> segments = new ArrayList<>();

    public l(String path) {
        for (String key : path.split("/")) {
            if (!key.isEmpty()) {
                segments.add(key);
            }
        }
    }

    public int size() {
        return segments.size();
    }
}
