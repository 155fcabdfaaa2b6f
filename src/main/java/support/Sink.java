/*
 * One-method interface for handing an arbitrary Object value to a receiver.
 */
package support;

public interface Sink {
    void accept(Object value);
}
