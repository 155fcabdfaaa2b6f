/*
 * Wraps one public, mutable Object context, which the constructor sets.
 */
package inject;

public class ContextHolder {
    public Object context;

    public ContextHolder(Object context) {
        this.context = context;
    }
}
