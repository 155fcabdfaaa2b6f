/*
 * Holds one public Completer field, which callers set and read directly.
 */
package futures;

import concurrent.Completer;

public class ListAggregate {
    public Completer completer;
}
