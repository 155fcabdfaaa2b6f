package jsonerrors;

/** Unchecked, because InstanceFactory.newInstance declares no exceptions. */
public class JsonStructureException extends RuntimeException {
    /**
     * The message is the only detail kept; there is no cause.
     */
    public JsonStructureException(String message) {
        super(message);
    }
}
