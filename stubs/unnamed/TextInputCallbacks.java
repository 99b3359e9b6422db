package unnamed;

import io.flutter.plugin.editing.b;

/**
 * Stand-in for the Flutter engine's text-input method handler: it points the text-input plugin at
 * the framework's client or platform view and keeps the editing state, size and transform it is sent.
 */
public class TextInputCallbacks {
    public final b plugin;
    public EditingStateData editingState;
    public double width;
    public double height;
    public double[] transform;
    public Boolean autofillSaved;

    public TextInputCallbacks(b plugin) {
        this.plugin = plugin;
    }

    public void setPlatformViewClient(int platformViewId, boolean usesVirtualDisplay) {
        plugin.e = new TargetDescriptor(usesVirtualDisplay ? TargetKind.VIRTUAL_DISPLAY_PLATFORM_VIEW : TargetKind.PHYSICAL_DISPLAY_PLATFORM_VIEW, platformViewId);
    }

    /**
     * Only stores the state here; Flutter's handler applies it to the plugin's editable text.
     */
    public void setEditingState(EditingStateData state) {
        editingState = state;
    }

    public void setClient(int client, ClientConfiguration configuration) {
        plugin.e = new TargetDescriptor(TargetKind.FRAMEWORK_CLIENT, client);
        plugin.f = configuration;
        plugin.h.listener = plugin;
        plugin.g(configuration);
    }

    /**
     * Only stored here; Flutter's handler passes the size and transform on to its plugin.
     */
    public void setEditableSizeAndTransform(double width, double height, double[] transform) {
        this.width = width;
        this.height = height;
        this.transform = transform;
    }

    /** Ends the autofill session, saving what was filled or not. */
    public void finishAutofillContext(Boolean shouldSave) {
        autofillSaved = shouldSave;
        plugin.f();
    }
}
