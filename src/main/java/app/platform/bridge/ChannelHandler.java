package app.platform.bridge;

import java.util.HashMap;

import app.platform.bridge2.PluginDispatcher;
import channels.ChannelResult;
import messaging.Call;
import messaging.CallHandler;
import messaging.CallResult;

/**
 * A channel holder whose handler answers the calls that a PluginDispatcher receives; kind 4
 * answers the keyboard channel from the pressed keys held in its owner's target.
 */
public class ChannelHandler implements CallHandler {
    public final int kind;
    public Object handler;

    /**
     * Leaves handler null; it must be set before reply or onMethodCall reads it.
     */
    public ChannelHandler(int kind) {
        this.kind = kind;
    }

    /**
     * Always kind 4, with the dispatcher as handler, which is what the keyboard branch casts to.
     */
    public ChannelHandler(PluginDispatcher owner) {
        this.kind = 4;
        this.handler = owner;
    }

    /** Hands a message reply on, as a success, to the ChannelResult held in handler. */
    public void reply(Object reply) {
        ((ChannelResult) handler).success(reply);
    }

    @Override
    public void onMethodCall(Call call, CallResult result) {
        switch (kind) {
            case 4:
                // Only getKeyboardState is answered on this channel.
                if (!call.method.equals("getKeyboardState")) {
                    result.notImplemented();
                    return;
                }
                Object pressedKeys = ((PluginDispatcher) handler).target;
                // With no target set, no keys are down, and the reply is an empty map rather than
                // null.
                result.success(pressedKeys == null ? new HashMap<>() : pressedKeys);
                return;
        }
    }
}
