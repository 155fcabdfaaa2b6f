/*
 * Reads from a text input client's JSON the input type name, mapped to an InputKind, and an
 * optional autofill identifier.
 */
package channels;

import org.json.JSONException;
import org.json.JSONObject;

/** A text input client's configuration; only what the text input calls use is read. */
public class InputConfiguration {
    public final InputType inputType;
    public final Autofill autofill;

    public InputConfiguration(InputType inputType, Autofill autofill) {
        this.inputType = inputType;
        this.autofill = autofill;
    }

    public static InputConfiguration fromJson(JSONObject json) throws JSONException, NoSuchFieldException {
        // The input type is required: a missing object or name throws JSONException, and an
        // unknown name throws NoSuchFieldException from InputKind.fromValue.
        InputType inputType = new InputType(InputKind.fromValue(json.getJSONObject("inputType").getString("name")));
        // optJSONObject gives null when autofill is absent or not an object, which leaves autofill
        // null; when the object is present, its uniqueIdentifier key must be too.
        JSONObject autofill = json.optJSONObject("autofill");
        return new InputConfiguration(inputType, autofill == null ? null : new Autofill(autofill.getString("uniqueIdentifier")));
    }

    public static class InputType {
        public final InputKind type;

        public InputType(InputKind type) {
            this.type = type;
        }
    }

    public static class Autofill {
        public final Object uniqueId;

        public Autofill(Object uniqueId) {
            this.uniqueId = uniqueId;
        }
    }
}
