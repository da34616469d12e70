package com.zx.a.crypto;

import java.math.BigInteger;
import java.security.PublicKey;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.X509TrustManager;

import com.quavafen.scan.ScanStrings;

public class PinnedTrustManager implements X509TrustManager {
    @Override
    public void checkClientTrusted(X509Certificate[] x509CertificateArr, String str) throws CertificateException {
    }

    @Override
    public X509Certificate[] getAcceptedIssuers() {
        return new X509Certificate[0];
    }

    @Override
    public void checkServerTrusted(X509Certificate[] x509CertificateArr, String str) throws CertificateException {
        if (x509CertificateArr == null || x509CertificateArr.length != 2) {
            throw new CertificateException(ScanStrings.decodeText(""));
        }
        X509Certificate MyCrypt = HttpUtils.getCertificate();
        if (MyCrypt != null) {
            // The second certificate of the chain must carry the pinned public key.
            PublicKey publicKey = x509CertificateArr[1].getPublicKey();
            if (!new BigInteger(1, MyCrypt.getPublicKey().getEncoded()).toString(16).equals(new BigInteger(1, publicKey.getEncoded()).toString(16))) {
                throw new CertificateException(ScanStrings.decodeText(""));
            }
            try {
                x509CertificateArr[0].verify(MyCrypt.getPublicKey());
            } catch (Exception unused2) {
                throw new CertificateException(ScanStrings.decodeText(""));
            }
            try {
                x509CertificateArr[0].checkValidity();
                return;
            } catch (Exception unused) {
                throw new CertificateException(ScanStrings.decodeText(""));
            }
        }
        throw new CertificateException(ScanStrings.decodeText(""));
    }
}
