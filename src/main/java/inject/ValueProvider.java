/*
 * A ValueSupplier under another name; it adds no methods.
 */
package inject;

public interface ValueProvider extends ValueSupplier {
}
