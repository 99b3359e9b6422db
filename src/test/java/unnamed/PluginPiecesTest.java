/*
 * Drives the printing, file-picker and secure-storage plugins through ScriptPlayer, which plays
 * text lines as calls from Dart and appends every reply, event and invoke it sees to out. Tests
 * read out by index or through last, so each index range depends on how many lines the earlier
 * script steps produce. The print poll test also swaps the system print service for a reflective
 * proxy so the job's state can be set by hand.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.print.IPrintManager;
import android.print.PrintJob;
import android.print.PrintJobInfo;
import android.print.PrintManager;

import com.ElvoTec.factor.ScriptPlayer;
import com.it_nomads.fluttersecurestorage.FlutterSecureStoragePlugin;

import net.nfet.flutter.printing.PrintingPlugin;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** The printing, file-picker and secure-storage jobs, from Dart's calls. */
@RunWith(RobolectricTestRunner.class)
public class PluginPiecesTest {
    final List<String> out = new ArrayList<>();
    /**
     * JUnit makes a new instance per test, so each test gets its own player and an empty out.
     */
    final ScriptPlayer player = ScriptPlayer.start(out::add, null);

    <T> T plugin(Class<T> type) {
        // Finds the first registered plugin of the given class on the activity's engine; get
        // throws if none is registered.
        return type.cast(player.activity.flutterEngine.getPlugins().plugins.stream().filter(type::isInstance).findFirst().get());
    }

    void play(String... lines) throws Exception {
        for (String line : lines) {
            player.play(line);
        }
    }

    String last() {
        return out.get(out.size() - 1);
    }

    @Test
    public void printPdfReportsThatNoPrintServiceTookTheJob() throws Exception {
        play("call net.nfet.printing printPdf {\"job\": 4, \"name\": \"receipt\", \"doc\": \"hex:2550\"}");
        // The test environment has no print service, so the call is answered with null and job 4
        // is then reported as not completed, with an error.
        assertEquals(List.of("reply net.nfet.printing printPdf: null",
                "invoke net.nfet.printing onCompleted: {\"completed\":false,\"error\":\"Unable to print\",\"job\":4}"), out.subList(1, 3));
    }

    @Test
    public void printPollWaitsForTheJobsFinalStateOrGivesUp() {
        PrintController controller = plugin(PrintingPlugin.class).controller;
        Handler main = new Handler(Looper.getMainLooper());
        PrintJobInfo info = new PrintJobInfo();
        info.setState(PrintJobInfo.STATE_QUEUED);
        // The print service's part: it answers the job's state.
        PrintManager manager = player.activity.getSystemService(PrintManager.class);
        // Every IPrintManager call on the manager is answered with info, so the job's state is
        // whatever the test last set on info.
        ReflectionHelpers.setField(manager, "mService", Proxy.newProxyInstance(IPrintManager.class.getClassLoader(), new Class<?>[] {IPrintManager.class}, (proxy, method, args) -> info));
        PrintTask task = new PrintTask(controller, 1);
        task.printJob = ReflectionHelpers.callConstructor(PrintJob.class, ClassParameter.from(PrintJobInfo.class, info), ClassParameter.from(PrintManager.class, manager));
        // The last argument caps the number of checks; while the state stays queued, nothing is
        // sent in the first 200 ms.
        task.poll(main, new boolean[] {true}, 3);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertTrue(out.isEmpty());
        // Once info reports completed, the next check sends onCompleted with completed true and a
        // null error.
        info.setState(PrintJobInfo.STATE_COMPLETED);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertEquals(List.of("invoke net.nfet.printing onCompleted: {\"completed\":true,\"error\":null,\"job\":1}"), out);
        // A cancelled job is reported as not completed but with no error message.
        info.setState(PrintJobInfo.STATE_CANCELED);
        task.poll(main, new boolean[] {true}, 3);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("invoke net.nfet.printing onCompleted: {\"completed\":false,\"error\":null,\"job\":1}", last());
        // A job that stays queued is given up after its checks, with the reason.
        info.setState(PrintJobInfo.STATE_QUEUED);
        task.poll(main, new boolean[] {true}, 2);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        // With only 2 checks allowed, out gains exactly one more line, the timeout report.
        assertEquals(3, out.size());
        assertEquals("invoke net.nfet.printing onCompleted: {\"completed\":false,\"error\":\"Timeout waiting for the job to finish\",\"job\":1}", last());
    }

    static final String SAVE = "call miguelruivo.flutter.plugins.filepicker save {\"fileName\": \"r.pdf\", \"bytes\": \"hex:2550\"}";

    @Test
    public void saveWritesTheBytesWhereTheUserPicked() throws Exception {
        // The listen line, the call and the pick each add output; the four lines checked start at
        // index 4.
        play("listen miguelruivo.flutter.plugins.filepickerevent", SAVE, "pick {\"uri\": \"content://docs/document/r.pdf\"}");
        // The bytes are written off the main thread: the stream may close before or after the reply is sent.
        List<String> seen = new ArrayList<>(out.subList(4, 8));
        // Sorting the middle two puts the reply before the written line by string order, so the
        // check holds whichever finished first.
        seen.subList(1, 3).sort(null);
        assertEquals(List.of("event miguelruivo.flutter.plugins.filepickerevent: true",
                "reply miguelruivo.flutter.plugins.filepicker save: \"/document/r.pdf\"",
                "written content://docs/document/r.pdf: hex:2550",
                "event miguelruivo.flutter.plugins.filepickerevent: false"), seen);
    }

    @Test
    public void saveRefusesASecondRequestAndAnswersABackOutOrAFailedWrite() throws Exception {
        // The second save arrives while the first still waits for the user's pick, so it is
        // refused with already_active.
        play(SAVE, SAVE);
        assertEquals("reply miguelruivo.flutter.plugins.filepicker save: error already_active File picker is already active", last());
        // A pick with no uri is a back-out: the pending save is answered with null, which frees
        // the picker for the next save.
        play("pick {}");
        assertEquals("reply miguelruivo.flutter.plugins.filepicker save: null", last());
        // A document no provider holds cannot be written.
        play(SAVE);
        Intent dialog = shadowOf(player.activity).getNextStartedActivityForResult().intent;
        // The picker intent is answered directly with a uri under an authority no provider serves;
        // wait 0 lets the off-thread write fail and report back.
        shadowOf(player.activity).receiveResult(dialog, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://gone/r.pdf")));
        play("wait 0");
        assertEquals("reply miguelruivo.flutter.plugins.filepicker save: error Error while saving file No content provider: content://gone/r.pdf", last());
    }

    static final String STORAGE = "call plugins.it_nomads.com/flutter_secure_storage ";

    @Test
    public void secureStorageMovesOldValuesUnderItsCipherAndKeepsNewOnes() throws Exception {
        FlutterSecureStoragePlugin plugin = plugin(FlutterSecureStoragePlugin.class);
        // Placed in the legacy store before any call; the first storage call moves it.
        plugin.legacy.edit().putString("token", "s3cret").commit();
        play(STORAGE + "write {\"key\": \"pin\", \"value\": \"1234\"}", STORAGE + "readAll");
        assertEquals("reply plugins.it_nomads.com/flutter_secure_storage readAll: {\"pin\":\"1234\",\"token\":\"s3cret\"}", last());
        SharedPreferences file = player.activity.getSharedPreferences("FlutterSecureStorage", 0);
        // The migrated token is stored encrypted and decrypts back to the original; the new pin is
        // not stored in plain text either.
        assertEquals("s3cret", plugin.storage.cipher.decrypt(file.getString("token", null)));
        assertNotEquals("1234", file.getString("pin", null));
        // After the move the legacy store is empty and the migration flag is set.
        assertTrue(plugin.legacy.getAll().isEmpty());
        assertTrue(player.activity.getSharedPreferences("FlutterSecureStorageMigration", 0).getBoolean("migrated", false));
        play(STORAGE + "delete {\"key\": \"token\"}", STORAGE + "containsKey {\"key\": \"token\"}");
        assertEquals("reply plugins.it_nomads.com/flutter_secure_storage containsKey: false", last());
        play(STORAGE + "deleteAll", STORAGE + "read {\"key\": \"pin\"}");
        assertEquals("reply plugins.it_nomads.com/flutter_secure_storage read: null", last());
    }

    @Test
    public void secureStorageKeepsTheOldStoreWhenAValueCannotMove() throws Exception {
        FlutterSecureStoragePlugin plugin = plugin(FlutterSecureStoragePlugin.class);
        plugin.legacy.edit().putString("pin", "1234").commit();
        // This value is encrypted under a separately made cipher, which the plugin's cipher cannot
        // decrypt, as the second reply shows.
        plugin.legacy.file.edit().putString("broken", new StorageCipher().encrypt("other key")).commit();
        play(STORAGE + "read {\"key\": \"pin\"}", STORAGE + "read {\"key\": \"broken\"}");
        assertEquals(List.of("reply plugins.it_nomads.com/flutter_secure_storage read: \"1234\"",
                "reply plugins.it_nomads.com/flutter_secure_storage read: error Exception encountered read: Could not decrypt value"),
                List.of(out.get(1), last()));
        // Because one value could not move, nothing is written to the new store, while pin is
        // still served from the legacy one.
        assertTrue(player.activity.getSharedPreferences("FlutterSecureStorage", 0).getAll().isEmpty());
    }
}
