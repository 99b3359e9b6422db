/*
 * Runs media helpers built on media3 under Robolectric. The helpers are a seek table mapping times
 * to byte positions, a wrapper that shifts those positions by a start offset, text style
 * inheritance, a buffered line reader, and a task that polls a player for progress. Each test
 * builds its own inputs and shares no state with the others.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import androidx.media3.common.Player;
import androidx.media3.common.SimpleBasePlayer;
import androidx.media3.extractor.SeekMap;
import androidx.media3.extractor.SeekPoint;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.EOFException;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import com.google.common.collect.ImmutableList;

@RunWith(RobolectricTestRunner.class)
public class MediaFragmentsTest {
    /**
     * Compares both fields, since SeekPoint instances built by different code are not compared as
     * whole objects here.
     */
    static void assertPoint(SeekPoint p, long timeUs, long position) {
        assertEquals(timeUs, p.timeUs);
        assertEquals(position, p.position);
    }

    @Test
    public void seekTableFindsFloorAndNextPointAndOffsetMapShiftsPositions() {
        // Positions come first and times second, so time 500 maps to position 10 and time 1000 to
        // position 20.
        SeekTable table = new SeekTable(2000, new long[]{10, 20}, new long[]{500, 1000});
        assertTrue(table.isSeekable());
        // 700 lies between 500 and 1000, so the floor entry and the next entry are returned as the
        // pair.
        SeekMap.SeekPoints between = table.getSeekPoints(700);
        assertPoint(between.first, 500, 10);
        assertPoint(between.second, 1000, 20);
        // A time before the first entry yields the start point (0, 0) as both halves of the pair.
        SeekMap.SeekPoints start = table.getSeekPoints(0);
        assertPoint(start.first, 0, 0);
        assertSame(start.first, start.second);
        // A time past the last entry still pairs with the last entry.
        assertPoint(table.getSeekPoints(5000).second, 1000, 20);
        // A table with no entries is not seekable and answers with SeekPoint.START.
        SeekTable empty = new SeekTable(0, new long[0], new long[0]);
        assertFalse(empty.isSeekable());
        assertSame(SeekPoint.START, empty.getSeekPoints(5).first);

        // The offset of 40 is added to each position, so 10 becomes 50 and 20 becomes 60, while
        // the times stay the same.
        SeekMap.SeekPoints shifted = new OffsetSeekMap(new StartOffsetOutput(40), table, table).getSeekPoints(700);
        assertPoint(shifted.first, 500, 50);
        assertPoint(shifted.second, 1000, 60);
    }

    @Test
    public void textStyleInheritsOnlyUnsetFields() {
        TextStyle parent = new TextStyle();
        parent.bold = 1;
        parent.italic = 1;
        parent.hasBackgroundColor = true;
        parent.backgroundColor = 0;
        parent.fontSizeUnit = 2;
        parent.fontSize = 12f;
        parent.styleId = "p";
        TextStyle child = new TextStyle();
        // Italic is set on the child, so the parent's value must not replace it; bold is unset and
        // is taken from the parent.
        child.italic = 0;
        child.inheritFrom(parent);
        // Inheriting from null changes nothing.
        child.inheritFrom(null);
        assertEquals(1, child.bold);
        assertEquals(0, child.italic);
        assertTrue(child.hasBackgroundColor);
        assertEquals(12f, child.fontSize, 0);
        // The style id is not inherited.
        assertNull(child.styleId);
        // Shearing is set on neither style, so it keeps its unset value of Float.MAX_VALUE.
        assertEquals(Float.MAX_VALUE, child.shearing, 0);
    }

    @Test
    public void lineReaderReadsLinesAcrossRefills() throws IOException {
        File file = File.createTempFile("lines", ".txt");
        file.deleteOnExit();
        // The '\r' of the third line ends the first 8192-byte read; its '\n' starts the next.
        String longLine = "x".repeat(8184);
        // The lines end with a CRLF, a bare LF and a CRLF; the final "tail" has no line end at
        // all.
        Files.write(file.toPath(), ("ab\r\ncd\n" + longLine + "\r\ntail").getBytes(StandardCharsets.US_ASCII));
        LineReader reader = new LineReader(new FileInputStream(file), Encodings.LINE_CHARSET);
        assertEquals("ab", reader.readLine());
        assertEquals("cd", reader.readLine());
        assertEquals(longLine, reader.readLine());
        // The unterminated "tail" is not returned as a line; reaching end of input throws
        // EOFException instead.
        assertThrows(EOFException.class, reader::readLine);
        reader.close();
        // A second close has no effect, but reading after close throws.
        reader.close();
        assertThrows(IOException.class, reader::readLine);
        // Only the line charset is accepted; UTF-8 is refused at construction.
        assertThrows(IllegalArgumentException.class, () -> new LineReader(new FileInputStream(file), StandardCharsets.UTF_8));
    }

    @Test
    public void theProgressPollOfAVideoOfUnknownLengthCompletesNothing() {
        // The player is ready and playing at 500 ms, and its only item has no duration set, so its
        // length is unknown.
        SimpleBasePlayer.State state = new SimpleBasePlayer.State.Builder()
                .setAvailableCommands(new Player.Commands.Builder().addAllCommands().build())
                .setPlaylist(ImmutableList.of(new SimpleBasePlayer.MediaItemData.Builder("clip").build()))
                .setPlaybackState(Player.STATE_READY).setPlayWhenReady(true, Player.PLAY_WHEN_READY_CHANGE_REASON_USER_REQUEST)
                .setContentPositionMs(500).build();
        SimpleBasePlayer player = new SimpleBasePlayer(Looper.getMainLooper()) {
            protected State getState() { return state; }
        };
        PlaybackListeners listeners = new PlaybackListeners();
        List<Object> heard = new ArrayList<>();
        listeners.progressListeners.add((kotlin.jvm.functions.Function1<Object, Object>) heard::add);
        listeners.completionListeners.add((kotlin.jvm.functions.Function0<Object>) () -> heard.add("complete"));
        TaskSlot slot = new TaskSlot(17);
        // With an unknown length, the poll must notify neither the progress listeners nor the
        // completion listeners.
        new TaskRunnable(player, slot, listeners, "clip", new PlaybackTask(60000)).run();
        ((NamedScheduledExecutor) slot.first).shutdownNow();
        // The poll leaves the player playing.
        assertTrue(player.isPlaying());
        assertEquals(List.of(), heard);
    }
}
