package unnamed;

import android.app.Activity;
import android.os.Bundle;

import io.flutter.embedding.engine.FlutterEngine;

/**
 * Stand-in for the Flutter host's activity (no Dart and no rendering here): it creates the engine,
 * shows the engine's view, lets the app configure it, hands the activity to the plugins and destroys
 * the engine with it.
 */
public class BaseActivity extends Activity {
    public FlutterEngine flutterEngine;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        flutterEngine = new FlutterEngine(this);
        setContentView(flutterEngine.view);
        configureFlutterEngine(flutterEngine);
        flutterEngine.getPlugins().attachToActivity(this);
    }

    /** The app registers its plugins and channels here. */
    public void configureFlutterEngine(FlutterEngine engine) {
    }

    @Override
    public void onDestroy() {
        flutterEngine.destroy();
        super.onDestroy();
    }
}
