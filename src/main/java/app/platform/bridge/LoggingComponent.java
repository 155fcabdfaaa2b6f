/*
 * Holds an untyped reference to a service object for callers to read back.
 */
package app.platform.bridge;

public class LoggingComponent {
    public Object service;

    public LoggingComponent(Object service) {
        this.service = service;
    }
}
