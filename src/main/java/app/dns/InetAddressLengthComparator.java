/*
 * Orders socket addresses by the byte length of their IP address, longest first, so 16-byte IPv6
 * addresses sort ahead of 4-byte IPv4 ones. Comparing an IPv4 address with an IPv6 one returns
 * Integer.compare(16, 4) = 1, placing the IPv4 address after.
 */
package app.dns;

import java.net.InetSocketAddress;
import java.util.Comparator;

import org.xbill.DNS.config.BaseResolverConfigProvider;

public final class InetAddressLengthComparator implements Comparator {
    /**
     * The comparator holds no state, so one shared instance serves every sort.
     */
    public static final InetAddressLengthComparator instance = new InetAddressLengthComparator();

    @Override
    public final int compare(Object address1, Object address2) {
        address1 = (InetSocketAddress) address1;
        address2 = (InetSocketAddress) address2;
        return Integer.compare(((InetSocketAddress) address2).getAddress().getAddress().length, ((InetSocketAddress) address1).getAddress().getAddress().length);
    }
}
