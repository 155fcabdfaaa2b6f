/*
 * Wraps one public, mutable Object value, which the constructor sets.
 */
package inject;

public class ValueHolder {
    public Object value;

    public ValueHolder(Object value) {
        this.value = value;
    }
}
