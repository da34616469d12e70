package com.zx.a.crypto;

import java.math.BigInteger;
import java.security.PublicKey;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.X509TrustManager;

import com.quavafen.scan.ScanStrings;

public class PinnedTrustManager implements X509TrustManager {
    @Override
    public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
    }

    @Override
    public X509Certificate[] getAcceptedIssuers() {
        return new X509Certificate[0];
    }

    @Override
    public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        if (chain == null || chain.length != 2) {
            throw new CertificateException(ScanStrings.decodeText(""));
        }
        X509Certificate pinnedCertificate = HttpUtils.getCertificate();
        if (pinnedCertificate != null) {
            // The second certificate of the chain must carry the pinned public key.
            PublicKey publicKey = chain[1].getPublicKey();
            if (!new BigInteger(1, pinnedCertificate.getPublicKey().getEncoded()).toString(16).equals(new BigInteger(1, publicKey.getEncoded()).toString(16))) {
                throw new CertificateException(ScanStrings.decodeText(""));
            }
            try {
                chain[0].verify(pinnedCertificate.getPublicKey());
            } catch (Exception e) {
                throw new CertificateException(ScanStrings.decodeText(""));
            }
            try {
                chain[0].checkValidity();
                return;
            } catch (Exception e) {
                throw new CertificateException(ScanStrings.decodeText(""));
            }
        }
        throw new CertificateException(ScanStrings.decodeText(""));
    }
}
