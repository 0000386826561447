/*
 * Stand-in for the Firebase Realtime Database client: query params. c and d are the start value
 * and key, e and f the end value and key, g the index; a null key leaves the key unbounded.
 */
package b.c.b.i.w.b1;

import b.c.b.i.y.n;
import b.c.b.i.y.o;

public class j {

    public n c;
    public String d;
    public n e;
    public String f;
    public o g;

    public j a() {
        j copy = new j();
        copy.c = c;
        copy.d = d;
        copy.e = e;
        copy.f = f;
        copy.g = g;
        return copy;
    }

    /** Has a start. */
    public boolean i() {
        return c != null;
    }

    /** Has an end. */
    public boolean g() {
        return e != null;
    }
}
