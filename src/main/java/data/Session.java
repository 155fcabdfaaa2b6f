package data;

import java.util.Map;

/** A message's recipient ("to") and the rest of its entries. */
public class Session {
    public final String to;
    public final Map<String, Object> data;

    /**
     * Both kept as given; data is not copied.
     */
    public Session(String to, Map<String, Object> data) {
        this.to = to;
        this.data = data;
    }
}
