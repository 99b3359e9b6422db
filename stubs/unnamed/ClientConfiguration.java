package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/** Stand-in for the Flutter engine's text-input client configuration; only its input type is kept. */
public class ClientConfiguration {
    public final InputType inputType;

    public ClientConfiguration(InputType inputType) {
        this.inputType = inputType;
    }

    /** Fails with NoSuchFieldException on an input type name the engine does not know. */
    public static ClientConfiguration fromJson(JSONObject json) throws JSONException, NoSuchFieldException {
        return new ClientConfiguration(new InputType(InputKind.fromValue(json.getJSONObject("inputType").getString("name"))));
    }

    public static class InputType {
        public final InputKind type;

        public InputType(InputKind type) {
            this.type = type;
        }
    }
}
