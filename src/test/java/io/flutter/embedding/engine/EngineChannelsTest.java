/*
 * Calls the engine's own channels through the script player and compares the replies. play adds
 * "call <channel> " before each call and strips "reply <channel> " from the output, so the
 * expected lists hold only "method: result". A result is null, a value, "not implemented" for an
 * unhandled method, or "error <code> <message>". Some tests also check Android state through
 * shadows or the engine: keyboard visibility, the view's content sensitivity, and a messenger hook
 * that captures what is sent to Dart.
 */
package io.flutter.embedding.engine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import com.ElvoTec.factor.ScriptPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import unnamed.BasicChannel;
import unnamed.JsonMessageCodec;

/** The engine's own channels, as the engine opens them, called as the framework calls them. */
@RunWith(RobolectricTestRunner.class)
public class EngineChannelsTest {
    final List<String> out = new ArrayList<>();
    final ScriptPlayer player = ScriptPlayer.start(out::add, null);

    /** The replies to calls on channel, without the channel's name. */
    List<String> play(String channel, String... calls) throws Exception {
        out.clear();
        for (String call : calls) {
            player.play("call " + channel + " " + call);
        }
        out.removeIf(line -> line.startsWith("> "));
        out.replaceAll(line -> line.replace("reply " + channel + " ", ""));
        return out;
    }

    @Test
    public void restorationDataIsKeptAndReadBack() throws Exception {
        // get before any put returns null data with enabled true, and the bytes put as hex:0102
        // come back from get as [1,2]. clear has no handler.
        assertEquals(List.of("get: {\"data\":null,\"enabled\":true}", "put: null", "get: {\"data\":[1,2],\"enabled\":true}", "clear: not implemented"),
                play("flutter/restoration", "get", "put \"hex:0102\"", "get", "clear"));
    }

    @Test
    public void textInputCallsInJsonMoveTheKeyboard() throws Exception {
        // setClient takes a JSON array of client id and configuration; after show, the shadow
        // InputMethodManager reports the soft keyboard visible.
        assertEquals(List.of("TextInput.setClient: null", "TextInput.show: null"), play("flutter/textinput",
                "TextInput.setClient [1, {\"inputType\": {\"name\": \"TextInputType.number\"}}]", "TextInput.show"));
        assertTrue(shadowOf(inputMethodManager()).isSoftInputVisible());
        // hide returns null and the keyboard is checked hidden after the batch. An unknown input
        // type name fails setClient, editing state without selectionBase is refused, and selectAll
        // has no handler.
        assertEquals(List.of("TextInput.hide: null", "TextInput.setClient: error error No such TextInputType: TextInputType.hologram",
                        "TextInput.setEditingState: error error No value for selectionBase", "TextInput.selectAll: not implemented"),
                play("flutter/textinput", "TextInput.hide", "TextInput.setClient [2, {\"inputType\": {\"name\": \"TextInputType.hologram\"}}]",
                        "TextInput.setEditingState {\"text\": \"12\"}", "TextInput.selectAll"));
        assertFalse(shadowOf(inputMethodManager()).isSoftInputVisible());
    }

    @Test
    public void spellCheckIsNotImplementedWithoutAService() throws Exception {
        assertEquals(List.of("SpellCheck.initiateSpellCheck: not implemented"),
                play("flutter/spellcheck", "SpellCheck.initiateSpellCheck [\"en-US\", \"helo\"]"));
    }

    @Test
    public void scribeCallsInJsonReachTheInputMethodManager() throws Exception {
        // Both availability queries answer false here, yet startStylusHandwriting still replies
        // null; stop has no handler.
        assertEquals(List.of("Scribe.isFeatureAvailable: false", "Scribe.isStylusHandwritingAvailable: false", "Scribe.startStylusHandwriting: null",
                        "Scribe.stop: not implemented"),
                play("flutter/scribe", "Scribe.isFeatureAvailable", "Scribe.isStylusHandwritingAvailable", "Scribe.startStylusHandwriting", "Scribe.stop"));
    }

    @Test
    public void sensitiveContentSetsTheViewsSensitivityAndAnUnknownLevelIsAuto() throws Exception {
        // Level 1 reads back as 1, while 7 reads back as 0; the engine's view itself also holds 0
        // afterwards.
        assertEquals(List.of("SensitiveContent.isSupported: true", "SensitiveContent.setContentSensitivity: null",
                        "SensitiveContent.getContentSensitivity: 1", "SensitiveContent.setContentSensitivity: null",
                        "SensitiveContent.getContentSensitivity: 0"),
                play("flutter/sensitivecontent", "SensitiveContent.isSupported", "SensitiveContent.setContentSensitivity 1",
                        "SensitiveContent.getContentSensitivity", "SensitiveContent.setContentSensitivity 7", "SensitiveContent.getContentSensitivity"));
        assertEquals(0, player.activity.flutterEngine.view.getContentSensitivity());
    }

    @Test
    public void systemMessagesGoToDartAsJson() {
        List<String> received = new ArrayList<>();
        // Replacing messenger.dart captures every message the host sends to Dart, and the JSON
        // codec decodes each one for comparison.
        player.messenger.dart = (channel, message, reply) -> received.add(channel + " " + JsonMessageCodec.INSTANCE.decodeMessage(message));
        ((BasicChannel) player.activity.flutterEngine.systemChannel.delegate).send(Map.of("type", "memoryPressure"));
        // The map sent on the system channel arrives on flutter/system as a JSON object.
        assertEquals(List.of("flutter/system {\"type\":\"memoryPressure\"}"), received);
    }

    /**
     * The shadow of this service shows whether the soft keyboard is visible.
     */
    static InputMethodManager inputMethodManager() {
        return (InputMethodManager) RuntimeEnvironment.getApplication().getSystemService(Context.INPUT_METHOD_SERVICE);
    }
}
