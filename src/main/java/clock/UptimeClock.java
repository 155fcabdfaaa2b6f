/*
 * Holds only a kind number fixed at construction; it has no clock methods.
 */
package clock;

public class UptimeClock {
    public final int kind;

    public UptimeClock(int kind) {
        this.kind = kind;
    }
}
