/*
 * Checks that a TLS peer certificate covers a host name. The session form passes the first peer
 * certificate to the host-and-certificate form. That form matches IP addresses against IP alt
 * names and all other hosts against DNS alt names, with at most one leftmost wildcard label; the
 * subject common name is never consulted. getSubjectAltNames pulls out the entries of one alt-name
 * type, and allSubjectAltNames joins the IP and DNS lists. The class has no fields, so INSTANCE
 * can be shared.
 */
package od;

import java.security.cert.Certificate;
import java.security.cert.CertificateParsingException;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLException;
import javax.net.ssl.SSLSession;

/**
 * Verifies TLS connections using cert's subject alt names
 * 使用证书的主题替代名称验证TLS连接
 */
public final class OkHostnameVerifier implements HostnameVerifier {

    /**
     * Shared stateless instance.
     */
    public static final OkHostnameVerifier INSTANCE = new OkHostnameVerifier();

    @Override
    public boolean verify(String host, SSLSession session) {
        try {
            // Only the first peer certificate is checked. An SSLException, including an unverified
            // peer, yields false.
            Certificate[] certificates = session.getPeerCertificates();
            // The first element of getPeerCertificates is the peer's own certificate; the
            // certificates after it are not examined.
            return verify(host, (X509Certificate) certificates[0]);
        } catch (SSLException e) {
            return false;
        }
    }

    /** Returns true if {@code certificate} matches {@code hostname}.
     * 如果{@code certificate}匹配{@code hostname}，则返回true。*/
    public boolean verify(String hostname, X509Certificate certificate) {
        // Util.verifyAsIpAddress decides whether the host is treated as an address.
        if (okhttp3.internal.Util.verifyAsIpAddress(hostname)) {
            // IP addresses are matched against the IP address alt names only.
            List<String> altNames = getSubjectAltNames(certificate, 7);
            // Plain case-insensitive string equality, so differently written forms of the same
            // address do not match.
            for (int i = 0, size = altNames.size(); i < size; i++) {
                if (hostname.equalsIgnoreCase(altNames.get(i))) {
                    return true;
                }
            }
            return false;
        }
        // Locale.US keeps lowercasing independent of the device locale.
        String host = hostname.toLowerCase(Locale.US);
        Iterator<String> iterator = getSubjectAltNames(certificate, 2).iterator();
        while (iterator.hasNext()) {
            String pattern = iterator.next();
            // Empty names, a leading dot or a trailing ".." skip the entry rather than failing.
            if (host == null || host.length() == 0 || host.startsWith(".") || host.endsWith("..")
                    || pattern == null || pattern.length() == 0 || pattern.startsWith(".") || pattern.endsWith("..")) {
                continue;
            }
            // Both sides end in a dot, so "example.com" and "example.com." compare equal.
            String absoluteHost = host.endsWith(".") ? host : host + ".";
            String absolutePattern = pattern.endsWith(".") ? pattern : pattern + ".";
            absolutePattern = absolutePattern.toLowerCase(Locale.US);
            if (!absolutePattern.contains("*")) {
                // Without a wildcard, the pattern "Example.COM" and the host "example.com" both
                // become "example.com." and match.
                if (absoluteHost.equals(absolutePattern)) {
                    return true;
                }
                continue;
            }
            // A wildcard only stands for the leftmost label of the host.
            if (absolutePattern.startsWith("*.") && absolutePattern.indexOf('*', 1) == -1
                    && absoluteHost.length() >= absolutePattern.length() && !"*.".equals(absolutePattern)) {
                // The suffix keeps its leading dot, so for "*.example.com." the host
                // "badexample.com." does not end with ".example.com." and is not matched.
                String suffix = absolutePattern.substring(1);
                if (absoluteHost.endsWith(suffix)) {
                    int prefixEnd = absoluteHost.length() - suffix.length();
                    if (prefixEnd <= 0) {
                        return true;
                    }
                    // For "*.example.com.", "foo.example.com." matches (prefix "foo" has no dot).
                    // "a.b.example.com." does not (prefix "a.b" has one).
                    if (absoluteHost.lastIndexOf('.', prefixEnd - 1) == -1) {
                        return true;
                    }
                }
            }
        }
        // Reached when no entry matched, including a certificate with no DNS alt names at all.
        return false;
    }

    /**
     * Returns IP entries (type 7) followed by DNS entries (type 2).
     */
    public static List<String> allSubjectAltNames(X509Certificate certificate) {
        List<String> altIpaNames = getSubjectAltNames(certificate, 7);
        List<String> altDnsNames = getSubjectAltNames(certificate, 2);
        // The capacity is set to the exact combined size, so the list is not resized while both
        // lists are added.
        List<String> result = new ArrayList<>(altIpaNames.size() + altDnsNames.size());
        result.addAll(altIpaNames);
        result.addAll(altDnsNames);
        return result;
    }

    /**
     * A missing extension or a parse error gives an unmodifiable empty list. Entries with a
     * missing type or value are skipped.
     */
    public static List<String> getSubjectAltNames(X509Certificate certificate, int type) {
        List<String> result = new ArrayList<>();
        try {
            // Each entry of the collection is a list whose first item is the Integer type and
            // whose second item is the value.
            Collection<?> subjectAltNames = certificate.getSubjectAlternativeNames();
            if (subjectAltNames == null) {
                return Collections.emptyList();
            }
            for (Object subjectAltName : subjectAltNames) {
                List<?> entry = (List<?>) subjectAltName;
                if (entry == null || entry.size() < 2) {
                    continue;
                }
                Integer altNameType = (Integer) entry.get(0);
                if (altNameType == null) {
                    continue;
                }
                // Entries are filtered by type before the value is cast, so values of other types,
                // which need not be strings, are never cast.
                if (altNameType == type) {
                    String altName = (String) entry.get(1);
                    if (altName != null) {
                        result.add(altName);
                    }
                }
            }
            // A non-empty result is a new ArrayList the caller may change, unlike the empty lists
            // returned on the other paths.
            return result;
        } catch (CertificateParsingException e) {
            return Collections.emptyList();
        }
    }
}
