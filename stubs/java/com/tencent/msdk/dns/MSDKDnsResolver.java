// Stand-in for Tencent HTTPDNS (com.tencent.msdk.dns): resolves through the system resolver
// instead of the HTTPDNS service, answering in the SDK's "ipv4;ipv6" form.
package com.tencent.msdk.dns;

import android.content.Context;

import java.net.Inet4Address;
import java.net.Inet6Address;
import java.net.InetAddress;

/** Host name lookups in the SDK's answer format. */
public class MSDKDnsResolver {

    private static final MSDKDnsResolver INSTANCE = new MSDKDnsResolver();

    public static MSDKDnsResolver getInstance() {
        return INSTANCE;
    }

    /** Takes the resolver settings; nothing else needs setting up. */
    public void init(Context context, DnsConfig config) {
    }

    /**
     * The first IPv4 and the first IPv6 address of {@code domain} as "ipv4;ipv6", with "0" for a
     * family that has no address (so "0;0" when the name does not resolve).
     */
    public String getAddrByName(String domain) {
        String v4 = "0";
        String v6 = "0";
        try {
            for (InetAddress address : InetAddress.getAllByName(domain)) {
                if (address instanceof Inet4Address && "0".equals(v4)) {
                    v4 = address.getHostAddress();
                } else if (address instanceof Inet6Address && "0".equals(v6)) {
                    v6 = address.getHostAddress();
                }
            }
        } catch (Exception e) {
            // Unresolvable: both parts stay "0".
        }
        return v4 + ";" + v6;
    }
}
