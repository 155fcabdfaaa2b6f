/*
 * Declares one no-argument method, newInstance, that returns an Object.
 */
package construct;

public interface InstanceFactory {
    Object newInstance();
}
