/*
 * A Messenger under this package's name; it declares nothing further.
 */
package engine;

import messaging.Messenger;

public interface MessageTransport extends Messenger {
}
