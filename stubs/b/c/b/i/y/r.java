/*
 * Stand-in for the Firebase Realtime Database client: a string leaf; its priority is not kept.
 */
package b.c.b.i.y;

public class r extends n {

    private final String value;

    public r(String value, n priority) {
        this.value = value;
    }

    @Override
    public Object getValue() {
        return value;
    }

    @Override
    public boolean p() {
        return true;
    }
}
