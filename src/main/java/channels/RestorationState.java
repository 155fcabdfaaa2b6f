package channels;

import java.util.HashMap;

/** The restoration channel's state: the stored data and a get left waiting for it. */
public class RestorationState {
    public Object data;
    public boolean dataRequested;
    public boolean dataProvided;
    public boolean waitForData;
    public ChannelResult pendingResult;

    /**
     * data is always marked as enabled. For example, pack(b) gives {enabled: true, data: b}.
     */
    public static HashMap pack(byte[] data) {
        HashMap<String, Object> packed = new HashMap<>();
        packed.put("enabled", true);
        packed.put("data", data);
        return packed;
    }
}
