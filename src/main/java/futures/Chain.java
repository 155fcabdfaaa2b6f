/*
 * Holds a single public, mutable Completer field and has no behaviour.
 */
package futures;

import concurrent.Completer;

public class Chain {
    public Completer completer;
}
