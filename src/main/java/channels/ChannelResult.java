/*
 * A sub-interface of CallResult that adds no methods.
 */
package channels;

import messaging.CallResult;

public interface ChannelResult extends CallResult {
}
