package example;

import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.platform.bridge2.PluginDispatcher;
import messaging.Call;
import messaging.Codecs;
import messaging.Messenger;

/** Plays the engine: routes binary messages by channel name and asks for the keyboard state. */
@RunWith(RobolectricTestRunner.class)
public class KeyboardExample {
    @Test
    public void run() {
        // Channel name to handler: setMessageHandler fills this map and send looks the handler up
        // by the same name.
        Map<String, Messenger.BinaryHandler> handlers = new HashMap<>();
        Messenger engine = new Messenger() {
            @Override
            public void setMessageHandler(String channel, BinaryHandler handler) {
                handlers.put(channel, handler);
            }

            @Override
            public void send(String channel, ByteBuffer message, BinaryReply callback) {
                // send needs a handler already set for the channel; otherwise get returns null and
                // this throws NullPointerException.
                handlers.get(channel).onMessage(message, callback);
            }
        };
        PluginDispatcher keyboard = new PluginDispatcher(engine);
        // One key held down: physical key 0x70004 ("A") with logical key 0x61 ("a").
        keyboard.target = Map.of(0x70004L, 0x61L);
        // The call is encoded with the standard codec, and the reply is decoded with that same
        // codec before printing.
        engine.send("flutter/keyboard", Codecs.standard.encodeCall(new Call("getKeyboardState", null)),
                reply -> System.out.println("getKeyboardState replied " + Codecs.standard.decodeValue(reply)));
    }
}
