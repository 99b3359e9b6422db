/*
 * Reports the device's IPv4 local address and a DHCP-provided address as dotted strings, or null
 * when they are unknown. On API level 31 and later, both come from the link properties of the
 * connectivity manager's active network. On older levels, both come from the Wi-Fi manager's DHCP
 * and connection info, and intToIpString turns the packed integers into text.
 */
package unnamed;

import android.net.ConnectivityManager;
import android.net.DhcpInfo;
import android.net.LinkAddress;
import android.net.LinkProperties;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.util.Collection;
import java.util.Iterator;

import kotlin.text.StringsKt;

public final class NetworkAddressHelper {
	public final ConnectivityManager connectivityManager;
	public final WifiManager wifiManager;
	public NetworkAddressHelper(WifiManager wifiManager, ConnectivityManager connectivityManager) {
		super();
		this.wifiManager = wifiManager;
		this.connectivityManager = connectivityManager;
	}
	/**
	 * Reads the lowest byte as the first octet, so 0x0101A8C0 formats as 192.168.1.1. Masking with
	 * 0xff keeps negative ints from producing negative octets.
	 */
	public static String intToIpString(int i) {
		return String.format("%d.%d.%d.%d",
			Integer.valueOf(i & 0xff),
			Integer.valueOf((i >> 8) & 0xff),
			Integer.valueOf((i >> 16) & 0xff),
			Integer.valueOf((i >> 24) & 0xff));
	}
	/**
	 * On API 31 and later, returns the active network's DHCP server address, or null when there is
	 * no connectivity manager, no link properties or no DHCP server. Older levels read the Wi-Fi
	 * DHCP gateway field.
	 */
	public final String getGatewayAddress() {
		if (Build.VERSION.SDK_INT >= 31) {
			ConnectivityManager connectivityManager = this.connectivityManager;
			Inet4Address dhcpServerAddress = null;
			LinkProperties linkProperties = connectivityManager != null
				? connectivityManager.getLinkProperties(connectivityManager.getActiveNetwork()): null;
			if (linkProperties != null) {
				dhcpServerAddress = linkProperties.getDhcpServerAddress();
			}
			if (dhcpServerAddress != null) {
				return dhcpServerAddress.getHostAddress();
			}
		} else {
			DhcpInfo dhcpInfo = this.wifiManager.getDhcpInfo();
			Integer gateway = dhcpInfo != null ? Integer.valueOf(dhcpInfo.gateway): null;
			if (gateway != null) {
				return intToIpString(gateway.intValue());
			}
		}
		return null;
	}
	public final String getLocalIpAddress() {
		if (Build.VERSION.SDK_INT >= 31) {
			ConnectivityManager connectivityManager = this.connectivityManager;
			Collection<LinkAddress> collection = null;
			if (connectivityManager != null) {
				LinkProperties linkProperties = connectivityManager.getLinkProperties(connectivityManager.getActiveNetwork());
				if (linkProperties != null) {
					collection = linkProperties.getLinkAddresses();
				}
			}
			// A null address collection skips to the final return null. An empty or IPv6-only
			// collection ends the loop with result null.
			if (collection != null) {
				Iterator<LinkAddress> iterator = collection.iterator();
				LinkAddress result;
				String toHost;
				// Pick the first address written in dotted (IPv4) form.
				while (true) {
					if (iterator.hasNext()) {
						result = iterator.next();
						toHost = result.getAddress().getHostAddress();
						if (toHost != null) {
							if (StringsKt.contains(toHost, '.', false)) {
								break;
							}
						}
					} else {
						result = null;
						break;
					}
				}
				if (result != null) {
					InetAddress address = result.getAddress();
					if (address != null) {
						return address.getHostAddress();
					}
				}
				return null;
			}
		} else {
			WifiInfo conn = this.wifiManager.getConnectionInfo();
			int i = conn.getIpAddress();
			// A packed address of zero is treated as no address rather than formatted as 0.0.0.0.
			if (i != 0) {
				return intToIpString(i);
			}
		}
		return null;
	}
}
