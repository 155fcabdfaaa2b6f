/*
 * Four consent states, each stored as one character that ConsentStates.fromCode reads back.
 */
package app.platform.bridge;

public enum ConsentState {
    UNINITIALIZED('-'), POLICY('+'), DENIED('0'), GRANTED('1');

    final char code;

    ConsentState(char code) {
        this.code = code;
    }
}
