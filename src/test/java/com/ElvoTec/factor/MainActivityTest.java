/*
 * Drives MainActivity through ScriptPlayer and checks the lines it prints: each test starts the
 * activity, plays script actions and compares the replies, events and invocations that come out.
 * The shared out list collects every printed line, and play empties it first and drops the echoed
 * actions, so each assertion sees only what one batch of actions produced. Bluetooth discovery is
 * checked on the adapter Robolectric gives the application, not through the app.
 */
package com.ElvoTec.factor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.Intent;

import ir.tapsell.mediation.server.StandInServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Every ScriptPlayer started here prints into this list; a test that reads it directly, as
     * after onDestroy, sees the lines printed since the last play.
     */
    final List<String> out = new ArrayList<>();

    ScriptPlayer start(Intent launch) {
        return ScriptPlayer.start(out::add, launch);
    }

    List<String> play(ScriptPlayer player, String... lines) throws Exception {
        // Emptied before each batch, so an earlier batch's output never shows up in this one's
        // result.
        out.clear();
        for (String line : lines) {
            player.play(line);
        }
        // ScriptPlayer echoes each action as "> " plus the line; dropping those leaves only what
        // the app produced.
        out.removeIf(line -> line.startsWith("> "));
        // Returns the shared list itself, so anything printed later, outside play, still lands in
        // it.
        return out;
    }

    @Test
    public void startsWithSplashThenHandsTheShortcutIntentToDart() throws Exception {
        // The intent read from the shortcut of id factor_fa in the shortcuts XML is what
        // getInitialIntent later reports, as its action and data.
        ScriptPlayer player = start(ScriptPlayer.shortcut("factor_fa"));
        assertEquals(R.style.NormalTheme, player.activity.getThemeResId());
        assertEquals(List.of("reply com.example.factor/intent getInitialIntent: {\"action\":\"android.intent.action.VIEW\",\"data\":\"factor://fa\"}"),
                play(player, "call com.example.factor/intent getInitialIntent"));
    }

    @Test
    public void discoveryStreamReportsNamedDevicesOnlyAndTheEnd() throws Exception {
        ScriptPlayer player = start(null);
        // listen is sent as a method call on the stream channel, and it starts discovery, as the
        // adapter check that follows shows.
        play(player, "listen bluetooth_channel/discovery");
        assertTrue(adapterDiscovering());
        // Of the four broadcasts only the first FOUND gives a device event: its name "  Printer "
        // comes out trimmed and bond state 12, BluetoothDevice.BOND_BONDED, reads as bonded. The
        // second FOUND and the NAME_CHANGED give no event, and DISCOVERY_FINISHED gives the
        // finished one.
        assertEquals(List.of(
                        "event bluetooth_channel/discovery: {\"address\":\"00:11:22:33:44:55\",\"bonded\":true,\"name\":\"Printer\",\"type\":\"device\"}",
                        "event bluetooth_channel/discovery: {\"type\":\"finished\"}"),
                play(player,
                        "broadcast android.bluetooth.device.action.FOUND {\"device\": {\"address\": \"00:11:22:33:44:55\", \"name\": \"  Printer \", \"bondState\": 12}}",
                        "broadcast android.bluetooth.device.action.FOUND {\"device\": {\"address\": \"66:77:88:99:AA:BB\", \"name\": \"66-77-88-99-AA-BC\"}}",
                        "broadcast android.bluetooth.device.action.NAME_CHANGED {\"device\": {\"address\": \"66:77:88:99:AA:BD\"}}",
                        "broadcast android.bluetooth.adapter.action.DISCOVERY_FINISHED"));
        // cancel on the same stream channel stops discovery.
        play(player, "cancel bluetooth_channel/discovery");
        assertFalse(adapterDiscovering());
    }

    @Test
    public void discoveryIsStartedAndStoppedByCall() throws Exception {
        ScriptPlayer player = start(null);
        // startDiscovery answers true, and stopDiscovery answers null, which ScriptPlayer.json
        // prints as null.
        assertEquals(List.of("reply bluetooth_channel startDiscovery: true"), play(player, "call bluetooth_channel startDiscovery"));
        assertTrue(adapterDiscovering());
        assertEquals(List.of("reply bluetooth_channel stopDiscovery: null"), play(player, "call bluetooth_channel stopDiscovery"));
        assertFalse(adapterDiscovering());
    }

    @Test
    public void pairingIsAnsweredOnceByBondStateTimeoutOrDestroy() throws Exception {
        ScriptPlayer player = start(null);
        // A FOUND broadcast for the address makes it a device the system has seen, which
        // ScriptPlayer marks as accepting a bond request.
        String seen = "broadcast android.bluetooth.device.action.FOUND {\"device\": {\"address\": \"00:11:22:33:44:55\", \"name\": \"P\"}}";
        // The bond state change to 12 answers the call true, and the 30 s wait after it prints
        // nothing more, so the call is answered only once.
        assertEquals(List.of("reply bluetooth_channel pairDevice: true"), play(player, seen,
                "call bluetooth_channel pairDevice {\"address\": \"00:11:22:33:44:55\"}",
                "broadcast android.bluetooth.device.action.BOND_STATE_CHANGED {\"device\": {\"address\": \"00:11:22:33:44:55\", \"name\": \"P\"}, \"android.bluetooth.device.extra.BOND_STATE\": 12}",
                "wait 30000"));
        // With no bond change the second call is still open after 29999 ms; the next millisecond,
        // 30000 ms in all, answers it false.
        assertEquals(List.of(), play(player, "call bluetooth_channel pairDevice {\"address\": \"00:11:22:33:44:55\"}", "wait 29999"));
        assertEquals(List.of("reply bluetooth_channel pairDevice: false"), play(player, "wait 1"));
        // An address the system has never seen is refused at once.
        assertEquals(List.of("reply bluetooth_channel pairDevice: false"), play(player,
                "call bluetooth_channel pairDevice {\"address\": \"00:11:22:33:44:77\"}"));
        // This call stays open with no bond change, so the false printed below comes from
        // onDestroy.
        assertEquals(List.of(), play(player, seen, "call bluetooth_channel pairDevice {\"address\": \"00:11:22:33:44:55\"}"));
        player.activity.onDestroy();
        // Read from out directly, since onDestroy is called outside play and nothing cleared the
        // list after the last batch.
        assertEquals(List.of("reply bluetooth_channel pairDevice: false"), out);
    }

    @Test
    public void pairingWithoutConnectPermissionIsRefused() throws Exception {
        ScriptPlayer player = start(null);
        // Denied after start, so the permission is missing only when the call arrives, not when
        // the activity was set up.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions("android.permission.BLUETOOTH_CONNECT");
        assertEquals(List.of("reply bluetooth_channel pairDevice: error PERMISSION_DENIED Bluetooth connect permission is not granted"),
                play(player, "call bluetooth_channel pairDevice {\"address\": \"00:11:22:33:44:55\"}"));
    }

    @Test
    public void oldPreferencesAreHandedOverAndCleared() throws Exception {
        ScriptPlayer player = start(null);
        // commit writes synchronously, so the values are there when the next call reads them.
        player.activity.getSharedPreferences("com.ElvoTec.factor_preferences", Context.MODE_PRIVATE).edit()
                .putString("shop", "Main St").putInt("count", 3).putStringSet("tags", Set.of("a")).commit();
        // getAll's map prints with its keys sorted by ScriptPlayer.json and the string set as a
        // list; after clear answers true, getAll is empty.
        assertEquals(List.of("reply com.example.factor/old_preferences getAll: {\"count\":3,\"shop\":\"Main St\",\"tags\":[\"a\"]}",
                        "reply com.example.factor/old_preferences clear: true",
                        "reply com.example.factor/old_preferences getAll: {}"),
                play(player, "call com.example.factor/old_preferences getAll", "call com.example.factor/old_preferences clear",
                        "call com.example.factor/old_preferences getAll"));
    }

    boolean adapterDiscovering() {
        // Reads the adapter through the application context rather than the activity, so the check
        // is independent of the activity's state.
        return ((BluetoothManager) RuntimeEnvironment.getApplication().getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter().isDiscovering();
    }

    @Test
    public void theBackKeyClicksAShownAdsBackButtonElseFinishesTheActivity() throws Exception {
        // The server is closed when the test ends, whether it passes or fails.
        try (StandInServer server = ScriptPlayer.startSdk()) {
            ScriptPlayer player = start(null);
            // Lets the SDK's start-up work and its requests finish before the ad is requested.
            ScriptPlayer.runWork();
            // The one-second wait lets onAdLoaded arrive, so $adId in the next line is replaced
            // with its id before the show call is sent.
            play(player, "call tapsell_mediation requestRewardedAd {\"zoneId\": \"fedcba9876543210fedcba98\"}", "wait 1000",
                    "call tapsell_mediation showRewardedAd {\"adId\": \"$adId\"}", "wait 10500");
            // The first page is dismissed at 8 s; on the second, Close appears at 1 s and has the focus, then a deviceBackButton at 2 s.
            assertTrue(play(player, "back").stream().anyMatch(line -> line.startsWith("invoke tapsell_mediation onAdClosed")));
            // The first back is taken by the ad's own back handling, so the activity keeps
            // running.
            assertFalse(player.activity.isFinishing());
            // With the ad closed, the next back reaches the activity, which finishes.
            assertEquals(List.of("activity finished"), play(player, "back"));
        }
    }
}
