/*
 * Declares one no-argument get method that returns an Object.
 */
package inject;

public interface ValueSupplier {
    Object get();
}
