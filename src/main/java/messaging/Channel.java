package messaging;

import channels.ChannelResult;
import systemchannel.ReplyCallback;

/**
 * A method channel: decodes each incoming call with its codec, hands it to the handler, and
 * encodes what the handler answers. A handler that answers nothing sends no reply.
 */
public class Channel {
    private final Messenger messenger;
    private final String name;
    private final Codecs codec;

    /**
     * The task queue argument is not kept.
     */
    public Channel(Messenger messenger, String name, Codecs codec, Object taskQueue) {
        this.messenger = messenger;
        this.name = name;
        this.codec = codec;
    }

    public void setHandler(CallHandler handler) {
        // A null handler removes the channel's handler. The call is decoded before the handler
        // runs, so malformed input throws before it is reached.
        messenger.setMessageHandler(name, handler == null ? null
                : (message, reply) -> handler.onMethodCall(codec.decodeCall(message), new Result(reply)));
    }

    /**
     * Each method sends a reply every time it is called; a second call sends a second reply.
     */
    private class Result implements ReplyCallback, ChannelResult {
        private final Messenger.BinaryReply reply;

        Result(Messenger.BinaryReply reply) {
            this.reply = reply;
        }

        @Override
        public void success(Object result) {
            reply.reply(codec.encodeSuccess(result));
        }

        @Override
        public void error(String code, String message, Object details) {
            reply.reply(codec.encodeError(code, message, details));
        }

        @Override
        public void notImplemented() {
            // A null reply is how Messenger marks a call as not implemented.
            reply.reply(null);
        }
    }
}
