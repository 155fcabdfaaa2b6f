package cursor;

/** State of the mouse cursor channel; handler is the cursor handler (a CallbackAdapter). */
public class CursorChannel {
    /**
     * Public and untyped; null until set.
     */
    public Object handler;
}
