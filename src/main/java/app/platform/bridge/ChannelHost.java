/*
 * Turns JSON system-channel arguments into typed values: two optional colours into a ChromeStyle,
 * overlay names into short names, and a mode string into a UiMode. An unknown overlay or mode name
 * raises NoSuchFieldException.
 */
package app.platform.bridge;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import chrome.ChromeStyle;
import systemchannel.UiMode;

/** Holds the handler of a JSON system channel and reads that channel's arguments. */
public class ChannelHost {
    public Object handler;

    public static ChromeStyle parseChromeStyle(ChannelHost host, JSONObject json) throws JSONException, NoSuchFieldException {
        return new ChromeStyle(optColor(json, "statusBarColor"), optColor(json, "systemNavigationBarColor"));
    }

    private static Integer optColor(JSONObject json, String name) throws JSONException {
        // isNull is true both for a missing key and for JSON null, so either leaves that colour
        // null.
        return json.isNull(name) ? null : json.getInt(name);
    }

    /** Gives "top" and "bottom" for the overlays to show. */
    public static ArrayList parseOverlays(ChannelHost host, JSONArray json) throws JSONException, NoSuchFieldException {
        ArrayList<String> overlays = new ArrayList<>();
        for (int i = 0; i < json.length(); i++) {
            String name = json.getString(i);
            // One bad name aborts the whole parse, so no partial list is ever returned.
            if (!name.equals("SystemUiOverlay.top") && !name.equals("SystemUiOverlay.bottom")) {
                throw new NoSuchFieldException("No such SystemUiOverlay: " + name);
            }
            // Strips the prefix, so "SystemUiOverlay.top" becomes "top"; duplicates are kept in
            // the order given.
            overlays.add(name.substring("SystemUiOverlay.".length()));
        }
        return overlays;
    }

    public static UiMode parseUiMode(ChannelHost host, String name) throws JSONException, NoSuchFieldException {
        // Exact match on each mode's encoded name; a null name matches nothing and ends in
        // NoSuchFieldException.
        for (UiMode mode : UiMode.values()) {
            if (mode.encoded.equals(name)) {
                return mode;
            }
        }
        throw new NoSuchFieldException("No such SystemUiMode: " + name);
    }
}
