/*
 * Tests how the network_info channel answers for the local IPv4 address and the gateway. In the
 * first test a script "network" line sets the active link's addresses and DHCP server, and the two
 * channel calls answer from that link, or null when it has neither. The second test lowers the SDK
 * level and uses NetworkAddressHelper directly with the shadow WifiManager, reading the
 * connection's address and the DhcpInfo gateway. play clears the output before each batch and
 * drops lines starting with "> ".
 */
package dev.fluttercommunity.plus.network_info;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.DhcpInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;

import com.ElvoTec.factor.ScriptPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWifiInfo;
import org.robolectric.util.ReflectionHelpers;

import java.net.InetAddress;
import java.util.ArrayList;
import java.util.List;

import unnamed.NetworkAddressHelper;

@RunWith(RobolectricTestRunner.class)
public class NetworkInfoPluginTest {
    final List<String> out = new ArrayList<>();
    final ScriptPlayer player = ScriptPlayer.start(out::add, null);

    List<String> play(String... lines) throws Exception {
        out.clear();
        for (String line : lines) {
            player.play(line);
        }
        out.removeIf(line -> line.startsWith("> "));
        return out;
    }

    @Test
    public void answersTheActiveLinksIpv4AddressAndDhcpServer() throws Exception {
        // The IPv4 entry is chosen over the link-local IPv6 one, and its /24 prefix length is left
        // out of the reply.
        assertEquals(List.of("reply dev.fluttercommunity.plus/network_info wifiIPAddress: \"10.0.0.5\"",
                        "reply dev.fluttercommunity.plus/network_info wifiGatewayAddress: \"10.0.0.1\""),
                play("network {\"addresses\": [\"fe80::1/64\", \"10.0.0.5/24\"], \"dhcpServer\": \"10.0.0.1\"}",
                        "call dev.fluttercommunity.plus/network_info wifiIPAddress", "call dev.fluttercommunity.plus/network_info wifiGatewayAddress"));
        // An IPv6-only link with no DHCP server has neither.
        assertEquals(List.of("reply dev.fluttercommunity.plus/network_info wifiIPAddress: null",
                        "reply dev.fluttercommunity.plus/network_info wifiGatewayAddress: null"),
                play("network {\"addresses\": [\"fe80::1/64\"]}",
                        "call dev.fluttercommunity.plus/network_info wifiIPAddress", "call dev.fluttercommunity.plus/network_info wifiGatewayAddress"));
    }

    @Test
    public void belowApi31ReadsTheWifiManager() throws Exception {
        int sdk = Build.VERSION.SDK_INT;
        // Build.VERSION_CODES.R is API 30, below 31. SDK_INT is a static shared by every test, so
        // the saved value is restored in the finally block.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", Build.VERSION_CODES.R);
        try {
            WifiManager wifi = (WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE);
            // Only the WifiManager is given; the second argument is null.
            NetworkAddressHelper network = new NetworkAddressHelper(wifi, null);
            WifiInfo info = ShadowWifiInfo.newInstance();
            shadowOf(info).setInetAddress(InetAddress.getByName("192.168.4.20"));
            shadowOf(wifi).setConnectionInfo(info);
            DhcpInfo dhcp = new DhcpInfo();
            // DhcpInfo stores the gateway as an int, and this value is expected to read back as
            // the string 192.168.4.1.
            dhcp.gateway = 0x0104a8c0;
            shadowOf(wifi).setDhcpInfo(dhcp);
            assertEquals("192.168.4.20", network.getLocalIpAddress());
            assertEquals("192.168.4.1", network.getGatewayAddress());
            // No address assigned, no DHCP info.
            shadowOf(info).setInetAddress(InetAddress.getByName("0.0.0.0"));
            assertNull(network.getLocalIpAddress());
            shadowOf(wifi).setDhcpInfo(null);
            // With no DhcpInfo set, the gateway is null as well.
            assertNull(network.getGatewayAddress());
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
    }
}
