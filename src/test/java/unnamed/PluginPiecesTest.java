package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import com.ElvoTec.factor.ScriptPlayer;
import com.mr.flutter.plugin.filepicker.FilePickerPlugin;

import net.nfet.flutter.printing.PrintingPlugin;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** The pieces the printing, file-picker and secure-storage jobs end in (the hub classes call them). */
@RunWith(RobolectricTestRunner.class)
public class PluginPiecesTest {
    final List<String> out = new ArrayList<>();

    Object plugin(ScriptPlayer player, Class<?> type) {
        return player.activity.flutterEngine.getPlugins().plugins.stream().filter(type::isInstance).findFirst().get();
    }

    @Test
    public void printControllerTellsDartHowAJobEnded() {
        ScriptPlayer player = ScriptPlayer.start(out::add, null);
        PrintController controller = ((PrintingPlugin) plugin(player, PrintingPlugin.class)).controller;
        controller.onPrintFinished(new PrintTask(controller, 3), false, "Unable to print");
        assertEquals(List.of("invoke net.nfet.printing onCompleted: {\"completed\":false,\"error\":\"Unable to print\",\"job\":3}"), out);
    }

    @Test
    public void fileSaveRepliesOnceAndItsStatusGoesToTheListener() throws Exception {
        ScriptPlayer player = ScriptPlayer.start(out::add, null);
        FileSaveHandler handler = ((FilePickerPlugin) plugin(player, FilePickerPlugin.class)).handler;
        player.play("listen miguelruivo.flutter.plugins.filepickerevent");
        handler.listener.onToggle(true);
        List<String> replies = new ArrayList<>();
        MethodResult result = new MethodResult() {
            public void success(Object value) {
                replies.add("path " + value);
            }

            public void error(String code, String message, Object details) {
                replies.add(code + " " + message);
            }

            public void notImplemented() {
            }
        };
        handler.pendingResult = result;
        handler.finishWithPath("/storage/receipt.pdf");
        handler.finishWithError("Error while saving file", "late");
        handler.pendingResult = result;
        handler.finishWithError("Error while saving file", "No space left");
        assertEquals(List.of("path /storage/receipt.pdf", "Error while saving file No space left"), replies);
        assertEquals("event miguelruivo.flutter.plugins.filepickerevent: true", out.get(out.size() - 1));
        player.play("cancel miguelruivo.flutter.plugins.filepickerevent");
        assertEquals(null, handler.listener);
    }

    @Test
    public void migrationMovesEveryValueUnderTheStorageCipherAndRecordsIt() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        StorageCipher cipher = new StorageCipher();
        EncryptedPreferences old = new EncryptedPreferences(context.getSharedPreferences("old", 0), new StorageCipher());
        old.edit().putString("token", "s3cret").putString("pin", "1234").commit();
        assertNotEquals("s3cret", old.file.getString("token", null));
        SharedPreferences store = context.getSharedPreferences("FlutterSecureStorage", 0);
        SecureStorage storage = new SecureStorage(cipher, Map.of());
        storage.migrate(old, store, storage.options);
        assertEquals("s3cret", cipher.decrypt(store.getString("token", null)));
        assertEquals("1234", cipher.decrypt(store.getString("pin", null)));
        assertTrue(old.getAll().isEmpty());
        SharedPreferences flags = context.getSharedPreferences("flags", 0);
        SecureStorage.finishMigration(new MigrationFlag(flags, "migrated"));
        assertTrue(flags.getBoolean("migrated", false));
        // A value the old store cannot read (sealed under another key) stops the migration before anything is written.
        old.file.edit().putString("broken", cipher.encrypt("other key")).commit();
        SharedPreferences fresh = context.getSharedPreferences("fresh", 0);
        assertThrows(SecurityException.class, () -> storage.migrate(old, fresh, storage.options));
        assertTrue(fresh.getAll().isEmpty() && old.contains("broken"));
    }
}
