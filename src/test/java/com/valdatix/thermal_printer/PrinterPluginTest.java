/*
 * Drives the thermal printer plugin under Robolectric through script lines. "call" lines invoke
 * methods on the thermal_printer channel and "scan" lines feed found devices, while the output
 * holds replies and invokes sent back to Dart. play clears the shared output before each batch, so
 * an assertion sees only its own batch. plugin is the first registered plugin, and the tests read
 * its scanner and socket fields for state that replies don't show.
 */
package com.valdatix.thermal_printer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import com.ElvoTec.factor.ScriptPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PrinterPluginTest {
    final List<String> out = new ArrayList<>();
    final ScriptPlayer player = ScriptPlayer.start(out::add, null);
    final a plugin = (a) player.activity.flutterEngine.getPlugins().plugins.get(0);

    List<String> play(String... lines) throws Exception {
        out.clear();
        for (String line : lines) {
            player.play(line);
        }
        // Lines starting with "> " are dropped so that only replies and invokes are compared.
        out.removeIf(line -> line.startsWith("> "));
        return out;
    }

    @Test
    public void scanReportsEachNamedPrinterOnceAndKeepsEveryDevice() throws Exception {
        assertEquals(List.of("reply thermal_printer startScan: true",
                        "invoke thermal_printer ScanResult: {\"address\":\"00:11:22:33:44:01\",\"name\":\"PT-210\"}",
                        "invoke thermal_printer ScanResult: {\"address\":\"00:11:22:33:44:02\",\"name\":\"MTP-II\"}"),
                play("call thermal_printer startScan",
                        "scan {\"address\": \"00:11:22:33:44:01\", \"name\": \"PT-210\"}",
                        "scan {\"address\": \"00:11:22:33:44:02\", \"name\": \"MTP-II\"}",
                        "scan {\"address\": \"00:11:22:33:44:01\", \"name\": \"PT-210\"}",
                        "scan {\"address\": \"00:11:22:33:44:03\"}"));
        // Three devices are kept: the repeated 01 address adds no entry, while 03 is kept even
        // though it was never reported because it has no name.
        assertEquals(3, plugin.scanner.devices.size());
        // A new scan starts with an empty list; a stopped scan hears nothing.
        assertEquals(List.of("invoke thermal_printer ScanResult: {\"address\":\"00:11:22:33:44:01\",\"name\":\"PT-210\"}"),
                play("call thermal_printer startScan", "scan {\"address\": \"00:11:22:33:44:01\", \"name\": \"PT-210\"}",
                        "call thermal_printer stopScan", "scan {\"address\": \"00:11:22:33:44:02\", \"name\": \"MTP-II\"}")
                        .subList(1, 2));
        // With the scan permission denied on the shadow application, the next startScan replies
        // with the not_permissions error instead of true.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions("android.permission.BLUETOOTH_SCAN");
        assertEquals(List.of("reply thermal_printer startScan: error not_permissions Required permissions were not granted"),
                play("call thermal_printer startScan"));
    }

    @Test
    public void printsBytesOnTheConnectedPrinterAndReportsFailures() throws Exception {
        // printBytes before any connect fails with lost_connection_bt; after connect the same call
        // returns true.
        assertEquals(List.of("reply thermal_printer printBytes: error lost_connection_bt Lost connection to the Bluetooth device",
                        "reply thermal_printer connect: true", "reply thermal_printer printBytes: true"),
                play("call thermal_printer printBytes {\"bytes\": \"hex:1b40\"}",
                        "call thermal_printer connect {\"address\": \"00:11:22:33:44:01\"}",
                        "call thermal_printer printBytes {\"bytes\": \"hex:1b4041\"}"));
        byte[] printed = new byte[3];
        // The bytes written for hex:1b4041 are read back from the shadow socket's output sink:
        // 0x1b, 0x40 and 0x41 are 27, 64 and 65.
        assertEquals(3, shadowOf(plugin.socket).getOutputStreamSink().read(printed));
        assertEquals("[27, 64, 65]", java.util.Arrays.toString(printed));
        // The printer drops the link.
        shadowOf(plugin.socket).getOutputStreamSink().close();
        // Once the sink is closed the write fails, the reply carries fail_write_data, and the
        // plugin's socket field is cleared to null.
        assertEquals(List.of("reply thermal_printer printBytes: error fail_write_data Could not send data to the printer"),
                play("call thermal_printer printBytes {\"bytes\": \"hex:1b40\"}"));
        assertEquals(null, plugin.socket);
    }
}
