// Stands in for the public NTP servers the SDK's clock asks: an SNTP server on 127.0.0.1 whose
// clock runs offsetMillis ahead of this machine's. Point the clock at it with the config entry
// clock.ntpServers = ["127.0.0.1:<port>"].
package ir.tapsell.mediation.clock.internal.ntp;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.nio.ByteBuffer;

public final class NtpServer implements AutoCloseable {
    private final DatagramSocket socket;

    public NtpServer(long offsetMillis) throws IOException {
        socket = new DatagramSocket(0, InetAddress.getLoopbackAddress());
        Thread thread = new Thread(() -> {
            try {
                while (true) {
                    DatagramPacket packet = new DatagramPacket(new byte[48], 48);
                    socket.receive(packet);
                    long now = System.currentTimeMillis() + offsetMillis;
                    ByteBuffer reply = ByteBuffer.allocate(48).put(0, (byte) 0x1C).put(1, (byte) 1);
                    reply.put(24, packet.getData(), 40, 8);
                    // Receive and transmit times are one instant and the reference time stays
                    // zero, unlike a real NTP server, which stamps each from its clock.
                    NtpClient.writeTime(reply, 32, now);
                    NtpClient.writeTime(reply, 40, now);
                    socket.send(new DatagramPacket(reply.array(), 48, packet.getSocketAddress()));
                }
            } catch (IOException closed) {
                // the socket was closed: the server stops
            }
        }, "ntp-stand-in");
        thread.setDaemon(true);
        thread.start();
    }

    /** The address to name in the clock's server list. */
    public String address() {
        return "127.0.0.1:" + socket.getLocalPort();
    }

    @Override
    public void close() {
        socket.close();
    }
}
