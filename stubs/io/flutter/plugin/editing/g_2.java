// Stand-in for the engine embedding's spell checker; handed in by the caller.
package io.flutter.plugin.editing;

import channels.ChannelResult;

public interface g_2 {
    void a(String locale, String text, ChannelResult result);
}
