/*
 * Mutable holder for a value and a done flag, both set by complete.
 */
package tasks;

public class Completion {
    public Object value;
    public boolean done;

    public void complete(Object value) {
        this.value = value;
        done = true;
    }
}
