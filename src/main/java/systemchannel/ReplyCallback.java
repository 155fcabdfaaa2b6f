/*
 * Subtype of CallResult that adds no members of its own.
 */
package systemchannel;

import messaging.CallResult;

public interface ReplyCallback extends CallResult {
}
