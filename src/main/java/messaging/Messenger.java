package messaging;

import java.nio.ByteBuffer;

/**
 * The engine's side of the channels, handed in by the caller: one binary handler per channel
 * name, and a send to a channel.
 */
public interface Messenger {
    interface BinaryHandler {
        void onMessage(ByteBuffer message, BinaryReply reply);
    }

    /** A null reply means the call was not implemented. */
    interface BinaryReply {
        void reply(ByteBuffer reply);
    }

    /**
     * Channel passes null here to remove a channel's handler.
     */
    void setMessageHandler(String channel, BinaryHandler handler);

    /**
     * The reply reaches callback; a null reply means the call was not implemented.
     */
    void send(String channel, ByteBuffer message, BinaryReply callback);
}
