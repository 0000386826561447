/*
 * Stand-in for the Firebase Realtime Database client: the empty node.
 */
package b.c.b.i.y;

public class g extends n {

    public static final g e = new g();

    @Override
    public Object getValue() {
        return null;
    }

    @Override
    public boolean p() {
        return false;
    }

    @Override
    public boolean isEmpty() {
        return true;
    }
}
