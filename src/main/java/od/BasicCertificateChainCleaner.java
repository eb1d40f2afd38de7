/*
 * Builds a certificate path from the first presented certificate to a trusted root. Each round
 * takes the last certificate on the path and first asks the TrustRootIndex for a trusted issuer.
 * Failing that, it looks among the not-yet-used presented certificates for one that signed it. The
 * walk ends with a self-signed trusted certificate, accepts a shorter path once any trusted
 * certificate has been added, and fails otherwise or after nine rounds. equals and hashCode depend
 * only on the trust index.
 */
package od;

import java.security.GeneralSecurityException;
import java.security.cert.Certificate;
import java.security.cert.X509Certificate;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.Iterator;
import java.util.List;

import javax.net.ssl.SSLPeerUnverifiedException;

import okhttp3.internal.tls.CertificateChainCleaner;
import okhttp3.internal.tls.TrustRootIndex;

/**
 * A certificate chain cleaner that uses a trusted root certificate store.
 * 使用可信根证书存储区的证书链清除器。
 */
public final class BasicCertificateChainCleaner extends CertificateChainCleaner {
    public final TrustRootIndex trustRootIndex;

    public BasicCertificateChainCleaner(TrustRootIndex trustRootIndex) {
        this.trustRootIndex = trustRootIndex;
    }

    /**
     * For the chain [leaf, inter, root] with only root trusted, round 0 finds no trusted issuer
     * for leaf and takes inter from the queue. Round 1 finds root as a trusted issuer of inter,
     * appends it and returns [leaf, inter, root], because root is self-signed.
     */
    @Override
    public List<Certificate> clean(List<Certificate> chain, String hostname) throws SSLPeerUnverifiedException {
        // The chain is copied, so the caller's list is not modified; an empty chain makes
        // removeFirst throw.
        Deque<Certificate> queue = new ArrayDeque<>(chain);
        List<Certificate> result = new ArrayList<>();
        // The first certificate of the chain always begins the result, whatever follows it.
        result.add(queue.removeFirst());
        boolean foundTrustedCertificate = false;

        search:
        for (int c = 0; c < 9; c++) {
            // Always the most recently appended certificate, so each round extends the path by one
            // link.
            X509Certificate toVerify = (X509Certificate) result.get(result.size() - 1);

            // If the certificate is signed by a trusted CA, use it.
            //如果证书由受信任的CA签名，请使用它。
            X509Certificate trustedCert = trustRootIndex.findByIssuerAndSignature(toVerify);
            if (trustedCert != null) {
                // A lone leaf that is itself in the trust store is not added twice.
                if (result.size() > 1 || !toVerify.equals(trustedCert)) {
                    result.add(trustedCert); // Intermediate.
                }
                // Checking a certificate against itself tests self-signing: its issuer must equal
                // its subject and its signature must verify with its own key.
                if (verifySignedBy(trustedCert, trustedCert)) {
                    return result; // The self-signed cert is a root CA. We're done.
                }
                // A trusted but not self-signed certificate continues the walk to find its own
                // issuer.
                foundTrustedCertificate = true;
                continue;
            }

            // Search for the certificate in the chain that signed this certificate. This is typically
            // the next element in the chain, but it could be any element.
            //搜索签名该证书的证书链中的证书。这通常是链中的下一个元素，但可以是任何元素。
            for (Iterator<Certificate> i = queue.iterator(); i.hasNext(); ) {
                X509Certificate signingCert = (X509Certificate) i.next();
                if (verifySignedBy(toVerify, signingCert)) {
                    // Removing the signer from the queue means each presented certificate is used
                    // at most once.
                    i.remove();
                    result.add(signingCert);
                    continue search;
                }
            }

            // Did we find a trusted certificate that verifies the current certificate? If not, we
            // don't have a chain back to a trusted CA.
            //我们是否找到了可以验证当前证书的受信任的证书？如果没有，我们没有回到受信任CA的链上。
            if (foundTrustedCertificate) {
                // Example: leaf followed by a trusted intermediate whose issuer is neither in the
                // queue nor found by the index returns [leaf, intermediate].
                return result;
            }
            throw new SSLPeerUnverifiedException("Failed to find a trusted cert that signed " + toVerify);
        }

        throw new SSLPeerUnverifiedException("Certificate chain too long: " + result);
    }

    public final boolean verifySignedBy(X509Certificate toVerify, X509Certificate signingCert) {
        // The name comparison avoids a signature check for unrelated certificates. Any
        // verification failure counts as not signed.
        if (!toVerify.getIssuerDN().equals(signingCert.getSubjectDN())) {
            return false;
        }

        try {
            toVerify.verify(signingCert.getPublicKey());
            return true;
        } catch (GeneralSecurityException verifyFailed) {
            return false;
        }
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        return other instanceof BasicCertificateChainCleaner
                && ((BasicCertificateChainCleaner) other).trustRootIndex.equals(trustRootIndex);
    }

    @Override
    public int hashCode() {
        return trustRootIndex.hashCode();
    }
}
