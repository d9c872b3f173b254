// Stand-in for a Firebase holder of one value.
package app.ads.bridge;

public class ValueHolder {
    public Object value;
}
