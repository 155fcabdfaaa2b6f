package accessors;

/** Opaque holder for reflective access state; nothing reads it. */
public class AccessorState {
}
