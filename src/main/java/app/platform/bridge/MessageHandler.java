/*
 * Callback for an accessibility message, taking a ChannelHandler through which to reply.
 */
package app.platform.bridge;

public interface MessageHandler {
    void handleAccessibilityMessage(Object message, ChannelHandler reply);
}
