package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/** Stand-in for the Flutter engine's text editing state: the text, its selection and its composing range. */
public class EditingStateData {
    public final String text;
    public final int selectionBase;
    public final int selectionExtent;
    public final int composingBase;
    public final int composingExtent;

    public EditingStateData(String text, int selectionBase, int selectionExtent, int composingBase, int composingExtent) {
        this.text = text;
        this.selectionBase = selectionBase;
        this.selectionExtent = selectionExtent;
        this.composingBase = composingBase;
        this.composingExtent = composingExtent;
    }

    public static EditingStateData fromJson(JSONObject json) throws JSONException {
        return new EditingStateData(json.getString("text"), json.getInt("selectionBase"), json.getInt("selectionExtent"),
                json.getInt("composingBase"), json.getInt("composingExtent"));
    }
}
