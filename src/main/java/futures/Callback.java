/*
 * Extends ResultCallback under this package's name and adds no members.
 */
package futures;

import callbacks.ResultCallback;

public interface Callback extends ResultCallback {
}
