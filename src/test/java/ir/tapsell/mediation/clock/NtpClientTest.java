/*
 * Runs NtpClient against a local NtpServer set to a fixed offset, and against a UDP socket that
 * never answers. The first case checks the measured offset and that the returned NTP time is close
 * to the local clock. The second checks that the timeout ends in an exception.
 */
package ir.tapsell.mediation.clock;

import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import ir.tapsell.mediation.clock.internal.ntp.NtpClient;
import ir.tapsell.mediation.clock.internal.ntp.NtpResult;
import ir.tapsell.mediation.clock.internal.ntp.NtpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.SocketTimeoutException;

@RunWith(RobolectricTestRunner.class)
public class NtpClientTest {
    @Test
    public void measuresTheServersOffsetAndTimesOutOnSilence() throws Exception {
        // The server is given a 3,600,000 ms offset, and the client must measure it to within one
        // second.
        try (NtpServer server = new NtpServer(3_600_000)) {
            NtpResult result = new NtpClient().request(server.address(), 2000);
            assertTrue(String.valueOf(result.offset), Math.abs(result.offset - 3_600_000) < 1000);
            assertTrue(Math.abs(result.ntpTime - System.currentTimeMillis()) < 1000);
        }
        // Binding to port 0 on loopback takes a free port that reads nothing, so the client's 200
        // ms timeout must throw.
        try (DatagramSocket silent = new DatagramSocket(0, InetAddress.getLoopbackAddress())) {
            assertThrows(SocketTimeoutException.class, () -> new NtpClient().request("127.0.0.1:" + silent.getLocalPort(), 200));
        }
    }
}
