/*
 * Declares an interface that extends Messenger and adds no members.
 */
package engine;

import messaging.Messenger;

public interface Engine extends Messenger {
}
