package support;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import engine.Engine;
import engine.MessageTransport;
import messaging.Call;
import messaging.Codecs;

/** The engine's side: routes binary messages by channel name and keeps the raw replies. */
public class TestEngine implements Engine, MessageTransport {
    public final Map<String, BinaryHandler> handlers = new HashMap<>();
    /** Raw replies in order; a null entry is an empty (notImplemented) reply. */
    public final List<ByteBuffer> replies = new ArrayList<>();

    @Override
    public void setMessageHandler(String channel, BinaryHandler handler) {
        handlers.put(channel, handler);
    }

    @Override
    public void send(String channel, ByteBuffer message, BinaryReply callback) {
        // A channel with no handler throws NullPointerException.
        handlers.get(channel).onMessage(message, callback);
    }

    /** Sends the call and returns the decoded reply envelope, or null for an empty reply. */
    public Object call(String channel, Codecs codec, String method, Object arguments) {
        int before = replies.size();
        // The reply must arrive during send, because the count is checked right after.
        send(channel, codec.encodeCall(new Call(method, arguments)), replies::add);
        if (replies.size() != before + 1) {
            throw new AssertionError("replies: " + (replies.size() - before));
        }
        ByteBuffer reply = replies.get(before);
        // An empty reply stays null and is never decoded.
        return reply == null ? null : codec.decodeValue(reply);
    }
}
