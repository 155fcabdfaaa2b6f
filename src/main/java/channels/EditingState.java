/*
 * Immutable snapshot of edited text and its selection and composing ranges, read from a JSON
 * object.
 */
package channels;

import org.json.JSONException;
import org.json.JSONObject;

/** Text, selection and composing range of the edited text. */
public class EditingState {
    public final String text;
    public final int selectionStart;
    public final int selectionEnd;
    public final int composingStart;
    public final int composingEnd;

    public EditingState(String text, int selectionStart, int selectionEnd, int composingStart, int composingEnd) {
        this.text = text;
        this.selectionStart = selectionStart;
        this.selectionEnd = selectionEnd;
        this.composingStart = composingStart;
        this.composingEnd = composingEnd;
    }

    public static EditingState fromJson(JSONObject json) throws JSONException {
        // Maps the channel's base and extent keys onto start and end as given, without ordering
        // them, so a start may exceed its end. Any missing key throws JSONException.
        return new EditingState(json.getString("text"), json.getInt("selectionBase"), json.getInt("selectionExtent"),
                json.getInt("composingBase"), json.getInt("composingExtent"));
    }
}
