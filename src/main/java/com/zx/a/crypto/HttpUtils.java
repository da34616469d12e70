/*
 * Holds a shared HttpClient and the helpers that assemble request data about the app and device.
 * Class initialization calls native g, stores native h's array in certificates, then runs
 * initClient. initClient adds a logging interceptor, then a network-availability interceptor, then
 * the native socket factory. buildParams packs Base64 forms of buildAppInfo and buildBaseInfo into
 * a string map, while buildDeviceInfo extends buildBaseInfo with root, database, advertising-id,
 * metadata and installer fields. getCertificate turns certificates[0] into an X509Certificate
 * through formatCertificate.
 */
package com.zx.a.crypto;

import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Build;
import android.text.TextUtils;
import android.util.Base64;

import com.quavafen.scan.ScanStrings;
import com.zx.module.annotation.Java2C;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.nio.charset.StandardCharsets;
import java.security.KeyManagementException;
import java.security.KeyStoreException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.HashMap;
import java.util.Locale;

import javax.net.ssl.SSLSocketFactory;

import org.json.JSONException;
import org.json.JSONObject;

public class HttpUtils {
    /**
     * Assigned only by initClient, and it stays null if building the client threw, because that
     * failure is logged and swallowed.
     */
    public static HttpClient client;
    /**
     * Set once from native h during class initialization; getCertificate reads only element 0, so
     * an empty array makes it throw ArrayIndexOutOfBoundsException.
     */
    public static final String[] certificates;

    static {
        g();
        certificates = h();
        initClient();
    }

    /**
     * Wraps the certificate body in header and footer lines, dropping the
     * last five characters of every non-blank body line.
     */
    public static String formatCertificate(String body) {
        // The header is the separator, six decoded pieces, the separator again and a newline; the
        // footer after the body mirrors it.
        StringBuffer buffer = new StringBuffer();
        appendSeparator(buffer);
        buffer.append(ScanStrings.decodeText(""));
        buffer.append(ScanStrings.decodeText(""));
        buffer.append(ScanStrings.decodeText(""));
        buffer.append(ScanStrings.decodeText(""));
        buffer.append(ScanStrings.decodeText(""));
        buffer.append(ScanStrings.decodeText(""));
        appendSeparator(buffer);
        buffer.append("\n");
        StringBuilder builder = new StringBuilder();
        try {
            BufferedReader reader = new BufferedReader(new InputStreamReader(new ByteArrayInputStream(body.getBytes(StandardCharsets.UTF_8)),
                    StandardCharsets.UTF_8));
            while (true) {
                String line = reader.readLine();
                if (line == null) {
                    break;
                }
                // Blank lines are skipped and kept lines are joined with no newline between them,
                // so the body becomes one line; for example a 10-character line "ABCDEFGHIJ"
                // contributes "ABCDE".
                if (!line.trim().equals("")) {
                    // A non-blank line shorter than five characters makes substring throw; the
                    // catch below logs it and the body keeps only the lines read before it. A null
                    // body fails the same way and leaves the body section empty.
                    builder.append(line.substring(0, line.length() - 5));
                }
            }
        } catch (Exception e) {
            Logger.exception(e);
        }
        buffer.append(builder.toString());
        buffer.append("\n");
        appendSeparator(buffer);
        buffer.append(ScanStrings.decodeText(""));
        buffer.append(ScanStrings.decodeText(""));
        buffer.append(ScanStrings.decodeText(""));
        buffer.append(ScanStrings.decodeText(""));
        buffer.append(ScanStrings.decodeText(""));
        buffer.append(ScanStrings.decodeText(""));
        appendSeparator(buffer);
        return buffer.append("\n").toString();
    }

    public static HashMap<String, String> buildParams(String tag) {
        HashMap<String, String> map = new HashMap<>();
        // The app id goes through SettingsStore.orEmpty, and a null channel below is replaced by
        // an empty string, so both keys are always present.
        String appId = SettingsStore.orEmpty(SettingsStore.appId);
        map.put(ScanStrings.decodeText(""), appId);
        String channelKey = ScanStrings.decodeText("");
        String channel = SettingsStore.channel;
        map.put(channelKey, channel == null ? "" : channel);
        // appInfo and baseInfo share one try, so a JSONException from buildAppInfo also skips the
        // baseInfo entry; the entries after the catch are added either way.
        try {
            JSONObject appInfo = buildAppInfo();
            // NO_WRAP keeps the Base64 text free of line breaks, so the value fits in a single map
            // entry.
            String encodedAppInfo = new String(Base64.encode(appInfo.toString().getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP),
                    StandardCharsets.UTF_8);
            Logger.debug(ScanStrings.decodeText("") + encodedAppInfo);
            map.put(ScanStrings.decodeText(""), encodedAppInfo);
            JSONObject baseInfo = buildBaseInfo();
            String encodedBaseInfo = new String(Base64.encode(baseInfo.toString().getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP),
                    StandardCharsets.UTF_8);
            Logger.debug(ScanStrings.decodeText("") + encodedBaseInfo);
            map.put(ScanStrings.decodeText(""), encodedBaseInfo);
        } catch (Exception e) {
            Logger.error(MessageBuilder.create(ScanStrings.decodeText(""))
                    .append(e.getMessage()).toString());
        }
        map.put(ScanStrings.decodeText(""), ScanStrings.decodeText(""));
        map.put(ScanStrings.decodeText(""), tag);
        return map;
    }

    public static JSONObject buildDeviceInfo() {
        // Starts from buildBaseInfo's object and adds nested groups to it; a JSONException stops
        // further additions, but the partly filled object is still returned.
        JSONObject object = buildBaseInfo();
        try {
            SecureDatabaseHelper helper = AppComponents.Holder.instance.secureDb;
            JSONObject stats = new JSONObject();
            // Root status is stored as 1 or 0, next to three values read from the secure database
            // helper.
            stats.put(ScanStrings.decodeText(""), DeviceInfo.isRooted() ? 1 : 0);
            stats.put(ScanStrings.decodeText(""), helper.readLevel());
            stats.put(ScanStrings.decodeText(""), helper.readStage());
            stats.put(ScanStrings.decodeText(""), helper.readRevision());
            object.put(ScanStrings.decodeText(""), stats);
            String idsKey = ScanStrings.decodeText("");
            AdvertisingIds ids = AdvertisingIds.Holder.INSTANCE;
            JSONObject idsObject = new JSONObject();
            // This block has its own try: if an id put fails, the ids object is still attached
            // with whatever was set before the failure.
            try {
                idsObject.put(ScanStrings.decodeText(""), ids.oaid);
                idsObject.put(ScanStrings.decodeText(""), ids.vaid);
                idsObject.put(ScanStrings.decodeText(""), ids.aaid);
            } catch (Exception e) {
                Logger.exception(e);
            }
            object.put(idsKey, idsObject);
            String metaKey = ScanStrings.decodeText("");
            int flag;
            try {
                // The metadata boolean becomes 1 or 0, and it is also 0 when the package cannot be
                // found.
                flag = AppMetaData.getMetaData(SettingsStore.appContext).getBoolean(ScanStrings.decodeText("")) ? 1 : 0;
            } catch (PackageManager.NameNotFoundException e) {
                Logger.exception(e);
                flag = 0;
            }
            object.put(metaKey, flag);
            object.put(ScanStrings.decodeText(""), PackageHelper.getInstallerInfo());
        } catch (JSONException e) {
            Logger.error(MessageBuilder.create(ScanStrings.decodeText("")).append(e.getMessage())
                    .toString());
        }
        return object;
    }

    public static JSONObject buildBaseInfo() {
        JSONObject object = new JSONObject();
        try {
            object.put(ScanStrings.decodeText(""), SettingsStore.version);
            object.put(ScanStrings.decodeText(""), SettingsStore.buildNumber);
            // The device id is included only when SettingsStore.mode equals the decoded value;
            // otherwise the object lacks that key.
            if (TextUtils.equals(ScanStrings.decodeText(""), SettingsStore.mode)) {
                object.put(ScanStrings.decodeText(""), SettingsStore.deviceId);
            }
            object.put(ScanStrings.decodeText(""), SettingsStore.systemVersion);
            object.put(ScanStrings.decodeText(""), Build.CPU_ABI);
        } catch (JSONException e) {
            Logger.error(MessageBuilder.create(ScanStrings.decodeText("")).append(e.getMessage())
                    .toString());
        }
        return object;
    }

    public static X509Certificate getCertificate() throws CertificateException {
        // The formatCertificate output is encoded with the platform default charset before
        // parsing; a malformed result reaches the caller as a CertificateException.
        return (X509Certificate) CertificateFactory.getInstance(ScanStrings.decodeText(""))
                .generateCertificate(new ByteArrayInputStream(formatCertificate(certificates[0]).getBytes()));
    }

    public static void initClient() {
        try {
            HttpClient.Builder builder = new HttpClient.Builder();
            LoggingInterceptor loggingInterceptor = new LoggingInterceptor(Logger.LoggerHolder.instance.logger, 5);
            // Added first, so it precedes the network check in the interceptors list.
            builder.interceptors.add(loggingInterceptor);
            Interceptor networkCheck = new Interceptor() {
                @Override
                public Response intercept(Interceptor.Chain chain) throws IOException {
                    // With no available network the request fails with an IllegalStateException
                    // before proceeding down the chain.
                    if (!DeviceInfo.isNetworkAvailable(SettingsStore.appContext, true)) {
                        throw new IllegalStateException(ScanStrings.decodeText(""));
                    }
                    InterceptorChain realChain = (InterceptorChain) chain;
                    // The cast to InterceptorChain passes its request and connection on unchanged;
                    // any other Chain implementation would throw ClassCastException.
                    return realChain.proceed(realChain.request, realChain.connection);
                }
            };
            builder.interceptors.add(networkCheck);
            SSLSocketFactory factory = c();
            // A null factory is turned into an exception, so the catch below leaves client
            // unassigned instead of building one whose sslSocketFactory is null.
            if (factory == null) {
                throw new NullPointerException(ScanStrings.decodeText(""));
            }
            builder.sslSocketFactory = factory;
            client = new HttpClient(builder);
        } catch (Throwable e) {
            Logger.exception(e);
            e.printStackTrace();
        }
    }

    public static JSONObject buildSystemInfo() {
        JSONObject object = new JSONObject();
        try {
            object.put(ScanStrings.decodeText(""),
                    ScanStrings.decodeText(""));
            object.put(ScanStrings.decodeText(""), SettingsStore.packageName);
            String countryKey = ScanStrings.decodeText("");
            // Country and language are read from the default Locale at call time, so they follow
            // any locale change between calls.
            object.put(countryKey, Locale.getDefault().getCountry());
            object.put(ScanStrings.decodeText(""), Locale.getDefault().getLanguage());
            object.put(ScanStrings.decodeText(""), Build.MODEL);
            object.put(ScanStrings.decodeText(""), DeviceInfo.getDisplayInfo());
            object.put(ScanStrings.decodeText(""),
                    DeviceInfo.getSystemProperty(ScanStrings.decodeText("")));
        } catch (JSONException e) {
            Logger.error(MessageBuilder.create(ScanStrings.decodeText("")).append(e.getMessage())
                    .toString());
        }
        return object;
    }

    public static void appendSeparator(StringBuffer buffer) {
        // Appends the same decoded text five times; formatCertificate calls it before and after
        // both the header and footer pieces.
        for (int i = 0; i < 5; i++) {
            buffer.append(ScanStrings.decodeText(""));
        }
    }

    public static JSONObject buildAppInfo() throws JSONException {
        JSONObject object = new JSONObject();
        String packageName = SettingsStore.packageName;
        object.put(ScanStrings.decodeText(""), packageName);
        // Starts as a decoded default, which is kept when no signatures are returned or
        // getSignatures throws.
        String signatureHash = ScanStrings.decodeText("");
        try {
            Signature[] signatures = SignatureUtils.getSignatures(SettingsStore.packageName);
            if (signatures != null) {
                // Each signature overwrites signatureHash, so with several signatures only the
                // last one's hash is stored.
                for (Signature signature : signatures) {
                    String algorithm = ScanStrings.decodeText("");
                    byte[] bytes = signature.toByteArray();
                    String fallback = ScanStrings.decodeText("");
                    try {
                        MessageDigest digest = MessageDigest.getInstance(algorithm);
                        if (digest != null) {
                            byte[] hash = digest.digest(bytes);
                            StringBuilder builder = new StringBuilder();
                            for (byte value : hash) {
                                // (value & 0xff) | 0x100 always yields three hex digits, and
                                // substring(1, 3) keeps the last two: byte 0x0A gives "10a" and
                                // then "0a", and byte -1 gives "1ff" and then "ff".
                                builder.append(Integer.toHexString(value & 0xff | 0x100).substring(1, 3));
                            }
                            signatureHash = builder.toString();
                            // Skips the fallback assignment below, which runs when the digest is
                            // null or the algorithm is unavailable.
                            continue;
                        }
                    } catch (NoSuchAlgorithmException e) {
                        Logger.exception(e);
                    }
                    signatureHash = fallback;
                }
            }
        } catch (Exception e) {
            Logger.exception(e);
        }
        object.put(ScanStrings.decodeText(""), signatureHash);
        String appVersion = SettingsStore.appVersion;
        object.put(ScanStrings.decodeText(""), appVersion);
        return object;
    }

    /**
     * A native method that takes an HttpURLConnection and can throw certificate, key store and TLS
     * setup exceptions.
     */
    @Java2C.Method2C
    public static native void a(HttpURLConnection connection) throws CertificateException, IOException, KeyStoreException,
            NoSuchAlgorithmException, KeyManagementException;

    /**
     * The native source of the socket factory for initClient, which rejects a null result.
     */
    @Java2C.Method2C
    private static native SSLSocketFactory c() throws CertificateException, IOException, KeyStoreException,
            NoSuchAlgorithmException, KeyManagementException;

    /**
     * Native; the static initializer calls it before h and discards its returned array.
     */
    @Java2C.Method2C
    private static native String[] g();

    /**
     * Native; its returned array becomes certificates.
     */
    @Java2C.Method2C
    private static native String[] h();
}
