/*
 * Stand-in for the Firebase Realtime Database client: a number leaf, a Long when whole.
 */
package b.c.b.i.y;

public class l extends n {

    private final Number value;

    public l(Number value) {
        boolean whole = value instanceof Integer || value instanceof Long;
        this.value = whole ? (Number) value.longValue() : (Number) value.doubleValue();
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
