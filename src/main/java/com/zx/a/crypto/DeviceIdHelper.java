/*
 * Picks one IdSupplier strategy per process from the device manufacturer and publishes it in the
 * static supplier field. There are three kinds of strategy. Service suppliers bind to a remote
 * service and send a raw Binder transaction. Provider suppliers query or call a content provider.
 * The reflection supplier calls a method on a class loaded by name. Callers run initialize to
 * check availability, then isSupported (which binds, for service suppliers), then getOaid. A
 * service supplier's getOaid can only return a cached id or null until isSupported has set up a
 * proxy.
 */
package com.zx.a.crypto;

import android.annotation.SuppressLint;
import android.content.ComponentName;
import android.content.ContentProviderClient;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.text.TextUtils;
import android.util.Base64;

import java.lang.reflect.Method;
import java.security.MessageDigest;
import java.util.Locale;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import static com.quavafen.scan.ScanStrings.decodeText;

public class DeviceIdHelper {
    /**
     * Assigned exactly once by the static initializer below and null when the manufacturer matches
     * no entry, so callers must null-check it before use.
     */
    public static final IdSupplier supplier;
    public static Context appContext = null;
    public static boolean initialized = false;
    /**
     * Declared volatile so that a write from one thread is visible to readers on other threads
     * without extra locking.
     */
    public volatile static DeviceIdHelper instance = null;

    // 静态初始化器 - 根据设备制造商选择合适的ID获取策略
    static {
        // Locale.ROOT keeps the upper-casing independent of the device's default locale, so the
        // hash and equals checks below see the same text whatever language the device uses.
        String manufacturer = Build.MANUFACTURER.toUpperCase(Locale.ROOT);

        // 先按哈希值定位厂商编号，再比对名称确认
        int brand;
        // The hashCode switch narrows the name to one candidate, and the equals check then rejects
        // a different name that has the same hash. brand ends as an index from 0 to 19, or -1 when
        // nothing matches.
        switch (manufacturer.hashCode()) {
            case -2053026509:
                brand = manufacturer.equals(decodeText("")) ? 0 : -1;
                break;
            case -1881642058:
                brand = manufacturer.equals(decodeText("")) ? 1 : -1;
                break;
            case -1712043046:
                brand = manufacturer.equals(decodeText("")) ? 2 : -1;
                break;
            case -1706170181:
                brand = manufacturer.equals(decodeText("")) ? 3 : -1;
                break;
            case -1134767290:
                brand = manufacturer.equals(decodeText("")) ? 4 : -1;
                break;
            case -602397472:
                brand = manufacturer.equals(decodeText("")) ? 5 : -1;
                break;
            case 89198:
                brand = manufacturer.equals(decodeText("")) ? 6 : -1;
                break;
            case 89200:
                brand = manufacturer.equals(decodeText("")) ? 7 : -1;
                break;
            case 2018896:
                brand = manufacturer.equals(decodeText("")) ? 8 : -1;
                break;
            case 2255112:
                brand = manufacturer.equals(decodeText("")) ? 9 : -1;
                break;
            case 2432928:
                brand = manufacturer.equals(decodeText("")) ? 10 : -1;
                break;
            case 2634924:
                brand = manufacturer.equals(decodeText("")) ? 11 : -1;
                break;
            case 68924490:
                brand = manufacturer.equals(decodeText("")) ? 12 : -1;
                break;
            case 73239724:
                brand = manufacturer.equals(decodeText("")) ? 13 : -1;
                break;
            case 74632627:
                brand = manufacturer.equals(decodeText("")) ? 14 : -1;
                break;
            case 77852109:
                brand = manufacturer.equals(decodeText("")) ? 15 : -1;
                break;
            case 630905871:
                brand = manufacturer.equals(decodeText("")) ? 16 : -1;
                break;
            case 1670208650:
                brand = manufacturer.equals(decodeText("")) ? 17 : -1;
                break;
            case 1972178256:
                brand = manufacturer.equals(decodeText("")) ? 18 : -1;
                break;
            case 2141820391:
                brand = manufacturer.equals(decodeText("")) ? 19 : -1;
                break;
            // Any manufacturer whose hash is not listed gets -1, which the next switch maps to a
            // null supplier.
            default:
                brand = -1;
                break;
        }

        // 根据不同厂商选择合适的IdSupplier实现
        switch (brand) {
            case 0:
            case 6:
            case 7:
            case 16:
                supplier = new DefaultServiceSupplier();
                break;

            case 1:
            case 5:
            case 10:
                supplier = new SignatureSupplier();
                break;

            case 2:
                supplier = new AlternateServiceSupplier();
                break;

            case 3:
            case 4:
            case 15:
                supplier = new ReflectionSupplier();
                break;

            case 8:
                supplier = new EncodedServiceSupplier();
                break;

            case 9:
            case 11:
                supplier = new ProviderUriSupplier();
                break;

            case 12:
            case 18:
            case 19:
                supplier = new ServiceIdSupplier();
                break;

            case 13:
                supplier = new FallbackProviderSupplier();
                break;

            case 14:
                supplier = new ContentProviderSupplier();
                break;

            case 17:
                supplier = new VersionedServiceSupplier();
                break;

            // Reached for brand -1, so supplier stays null and no strategy is available on this
            // device.
            default:
                supplier = null;
                break;
        }
    }

    /**
     * Binds by explicit component (package plus class) with no Intent action. It uses the last
     * argument as the Binder interface descriptor and the default transaction code 1.
     */
    public static class DefaultServiceSupplier extends ServiceSupplier {

        public DefaultServiceSupplier() {
            super(
                    decodeText(""),
                    decodeText(""),
                    null,
                    decodeText("")
            );
        }
    }

    /**
     * Passes no class name, so isSupported targets the package only and relies on the Intent
     * action to find the service.
     */
    public static class ServiceIdSupplier extends ServiceSupplier {
        public ServiceIdSupplier() {
            super(
                    decodeText(""),
                    null,
                    decodeText(""),
                    decodeText("")
            );
        }
    }

    /**
     * Has the same shape as DefaultServiceSupplier: explicit component, no Intent action and
     * transaction code 1, but with its own constants.
     */
    public static class AlternateServiceSupplier extends ServiceSupplier {
        public AlternateServiceSupplier() {
            super(
                    decodeText(""),
                    decodeText(""),
                    null,
                    decodeText("")
            );
        }
    }

    /**
     * Every constructor argument goes through an extra Base64 layer via decode. This supplier also
     * switches the Binder transaction code to 2.
     */
    public static class EncodedServiceSupplier extends ServiceSupplier {
        public EncodedServiceSupplier() {
            super(
                    decode(decodeText("")),
                    decode(decodeText("")),
                    decode(decodeText("")),
                    decode(decodeText(""))
            );
        }

        /**
         * The value becomes the transact code in RemoteIdProxy.requestId, so the remote side
         * receives call 2 instead of 1.
         */
        @Override
        public int getProtocolVersion() {
            return 2;
        }

        /**
         * Uses Base64.DEFAULT and builds the String with the platform default charset. Malformed
         * input makes Base64.decode throw IllegalArgumentException, which is not caught here.
         */
        public static String decode(String txt) {
            return new String(Base64.decode(txt, Base64.DEFAULT));
        }
    }

    /**
     * Binds by explicit component with no Intent action, like DefaultServiceSupplier, but uses
     * transaction code 2.
     */
    public static class VersionedServiceSupplier extends ServiceSupplier {
        public VersionedServiceSupplier() {
            super(
                    decodeText(""),
                    decodeText(""),
                    null,
                    decodeText("")
            );
        }

        @Override
        public int getProtocolVersion() {
            return 2;
        }
    }

    /**
     * The only service supplier that sets all four constructor arguments. Its request parcel also
     * carries this app's package name, a certificate digest and an action string.
     */
    public static class SignatureSupplier extends ServiceSupplier {

        /**
         * Both fields are filled lazily and then reused. The package name is shared by
         * getTargetPackage and getSignatureHash, so whichever runs first sets it.
         */
        public String appPackageName = null;
        public String signatureHash = null;

        public SignatureSupplier() {
            super(
                    decodeText(""),
                    decodeText(""),
                    decodeText(""),
                    decodeText("")
            );
        }

        /**
         * Returns this app's own package name, read from the Context on first use.
         */
        @Override
        public String getTargetPackage(Context context) {
            if (TextUtils.isEmpty(appPackageName)) {
                appPackageName = context.getPackageName();
            }
            return appPackageName;
        }

        @Override
        public String getAction() {
            return decodeText("");
        }

        /**
         * Digests the first signing certificate with the algorithm named by the decoded text and
         * caches the result as lowercase hex. Any failure, such as a missing package or an unknown
         * algorithm, is swallowed and leaves the field null, so the next call tries again.
         */
        @Override
        @SuppressLint("PackageManagerGetSignatures")
        public String getSignatureHash(Context context) {
            if (TextUtils.isEmpty(signatureHash)) {
                try {
                    if (TextUtils.isEmpty(appPackageName)) {
                        appPackageName = context.getPackageName();
                    }
                    PackageInfo packageInfo = PackageHelper.getPackageInfo(appPackageName, PackageManager.GET_SIGNATURES);
                    // With no signatures the hash stays null, and requestId then leaves it out of
                    // the parcel.
                    if (packageInfo.signatures != null && packageInfo.signatures.length > 0) {
                        byte[] cert = packageInfo.signatures[0].toByteArray();
                        MessageDigest md = MessageDigest.getInstance(decodeText(""));
                        byte[] digest = md.digest(cert);
                        StringBuilder hexString = new StringBuilder();
                        for (byte value : digest) {
                            // OR-ing with 0x100 forces three hex digits, so substring(1, 3) always
                            // yields exactly two. For example, byte 0x0A becomes 0x10A, then
                            // "10a", then "0a". Byte -1 masks to 0xFF, becomes "1ff", then "ff".
                            hexString.append(Integer.toHexString(0xFF & value | 0x100).substring(1, 3));
                        }
                        signatureHash = hexString.toString();
                    }
                } catch (Throwable e) {
                }
            }
            return signatureHash;
        }

    }

    /**
     * Uses an empty path. When the parent cannot resolve the authority, it decides support by
     * probing a second provider URI.
     */
    public static class FallbackProviderSupplier extends ProviderSupplier {
        public FallbackProviderSupplier() {
            super(
                    decodeText(""),
                    ""
            );
        }

        /**
         * Once the parent has run, its check is cached. Later calls therefore return at once when
         * supported is true and otherwise repeat the fallback query. Support requires the named
         * column to equal the expected text.
         */
        @Override
        public boolean initialize(Context context) {
            if (super.initialize(context)) {
                supported = true;
            } else {
                Uri uri = Uri.parse(decodeText(""));
                Cursor cursor = null;
                try {
                    cursor = context.getContentResolver().query(uri, null, null, new String[]{decodeText("")}, null);
                    // A null cursor, an empty value or an exception returns false before checked
                    // is set.
                    if (cursor == null) {
                        return false;
                    }
                    // The result of moveToFirst is ignored. On an empty cursor getString throws,
                    // and the catch turns that into false.
                    cursor.moveToFirst();
                    int index = cursor.getColumnIndex(decodeText(""));
                    if (index >= 0) {
                        String result = cursor.getString(index);
                        if (!TextUtils.isEmpty(result)) {
                            supported = decodeText("").equals(result);
                        } else {
                            return false;
                        }
                    } else {
                        supported = false;
                    }
                } catch (Throwable e) {
                    supported = false;
                    return false;
                } finally {
                    if (cursor != null) {
                        cursor.close();
                    }
                }
            }
            checked = true;
            return supported;
        }

        @Override
        public String getOaid(Context context) {
            // Sets the selection arguments before delegating, so the parent's query sends them.
            // The value stays on the instance for later calls.
            selectionArgs = new String[]{decodeText("")};
            return super.getOaid(context);
        }
    }

    /**
     * Treats the feature as available when a content provider is registered for the authority. It
     * reads the id by querying authority plus path and taking one column of the first row.
     */
    public static class ProviderSupplier implements IdSupplier {

        public String authority;
        public String path;
        public String[] selectionArgs;

        /**
         * cachedValue and supported are static, so every ProviderSupplier instance in the process
         * shares them, while checked belongs to each instance. A second instance returns the first
         * one's cached id without querying.
         */
        public static String cachedValue = null;
        public static boolean supported = false;
        public boolean checked = false;

        public ProviderSupplier(String authority, String path) {
            this.authority = authority;
            this.path = path;
        }

        /**
         * Always true, because availability is decided by initialize instead.
         */
        @Override
        public boolean isSupported(Context context) {
            return true;
        }

        @Override
        public boolean initialize(Context context) {

            // The result is cached after the first check with a non-null context. A null context
            // returns false and caches nothing.
            if (checked) {
                return supported;
            }

            if (context == null) {
                return false;
            }

            try {
                PackageManager packageManager = DeviceInfo.getPackageManager(context);
                if (packageManager != null) {
                    ProviderInfo providerInfo = packageManager.resolveContentProvider(authority, 0);
                    supported = providerInfo != null;
                } else {
                    supported = false;
                }
            } catch (Throwable e) {
                supported = false;
            }

            checked = true;

            return supported;
        }

        @Override
        public String getOaid(Context context) {
            if (TextUtils.isEmpty(cachedValue)) {
                // The URI is assembled as a decoded prefix, then the authority, then a decoded
                // separator, then the path.
                Uri uri = Uri.parse(MessageBuilder.create(decodeText("")).append(authority).append(decodeText("")).append(path).toString());
                Cursor cursor = null;
                try {
                    cursor = context.getContentResolver().query(uri, null, null, selectionArgs, null);
                    if (cursor != null) {
                        cursor.moveToFirst();
                        // getColumnIndex gives -1 for a missing column, and getString then throws.
                        // The catch resets the cache to null. A null or empty result is not kept,
                        // so the next call queries again.
                        cachedValue = cursor.getString(cursor.getColumnIndex(decodeText("")));
                    }
                } catch (Throwable e) {
                    cachedValue = null;
                } finally {
                    if (cursor != null) {
                        cursor.close();
                    }
                }
            }
            return cachedValue;
        }
    }

    public static class ProviderUriSupplier extends ProviderSupplier {
        public ProviderUriSupplier() {
            super(
                    decodeText(""),
                    decodeText("")
            );
        }
    }

    /**
     * Resolves a fixed authority in initialize. It then reads the id through a provider call that
     * returns a Bundle rather than through a query.
     */
    public static class ContentProviderSupplier implements IdSupplier {

        public boolean supported = false;
        public boolean checked = false;
        public String oaid = null;

        @Override
        public boolean isSupported(Context context) {
            return true;
        }

        @Override
        public boolean initialize(Context context) {
            if (checked) {
                return supported;
            }

            if (context == null) {
                return false;
            }
            try {
                PackageManager packageManager = DeviceInfo.getPackageManager(context);
                if (packageManager != null) {
                    ProviderInfo providerInfo = packageManager.resolveContentProvider(decodeText(""), 0);
                    supported = providerInfo != null;
                } else {
                    supported = false;
                }
            } catch (Throwable e) {
                supported = false;
            }
            checked = true;

            return supported;
        }

        @Override
        public String getOaid(Context context) {
            try {
                // The provider is contacted only while no id is cached. Once a value is stored,
                // every later call returns it directly.
                if (TextUtils.isEmpty(oaid)) {
                    Uri uri = Uri.parse(decodeText(""));
                    Bundle bundle = null;
                    // From API 17 a ContentProviderClient is acquired so that it can be released
                    // after the call. On lower API levels ContentResolver.call is used directly.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                        ContentProviderClient contentProviderClient
                                = context.getContentResolver().acquireContentProviderClient(uri);
                        if (contentProviderClient != null) {
                            try {
                                bundle = contentProviderClient.call(decodeText(""), null, null);
                            } catch (Throwable ignore) {
                                // bundle stays null; the client is still released below
                            }
                            // On API 24 and above the release goes through a method found by
                            // reflection on a class named by decoded text. Failures there are
                            // ignored, so a bundle already received is still used.
                            try {
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                    Method m = Class.forName(decodeText("")).getMethod(decodeText(""));
                                    m.invoke(contentProviderClient);
                                } else {
                                    contentProviderClient.release();
                                }
                            } catch (Throwable ignore) {
                            }
                        }
                    } else {
                        bundle = context.getContentResolver().call(uri, decodeText(""), null, null);
                    }

                    // No bundle means no id. The current cached value is returned, and the next
                    // call tries again.
                    if (bundle == null) {
                        return oaid;
                    }
                    // The default of -1 makes a missing status key count as failure. Only status 0
                    // lets the id string be stored.
                    if (bundle.getInt(decodeText(""), -1) == 0) {
                        oaid = bundle.getString(decodeText(""));
                    }
                }
            } catch (Throwable e) {
                oaid = null;
            }
            return oaid;
        }
    }

    /**
     * Binds to a remote service and asks it for the id over a raw Binder transaction. Subclasses
     * shape the request by overriding getProtocolVersion, getAction, getTargetPackage and
     * getSignatureHash. requestId leaves null or empty values out of the parcel.
     */
    public static class ServiceSupplier implements IdSupplier {

        /**
         * packageName is required. className selects binding by explicit component, action is the
         * Intent action, and serviceAction is the Binder interface descriptor.
         */
        public final String packageName;
        public final String className;
        public final String serviceAction;
        public final String action;

        /**
         * These are static, so every ServiceSupplier subclass shares one cached id and one support
         * result per process.
         */
        public static String cachedId = null;
        public static boolean supported = false;
        public static boolean checked = false;

        /**
         * One static latch is shared by all instances. Once counted down it stays open, so later
         * connects do not wait unless onServiceDisconnected has given that connector a fresh
         * latch.
         */
        public static final CountDownLatch bindLatch = new CountDownLatch(1);
        public ServiceConnector connection;

        public ServiceSupplier(String packageName, String className,
                               String action, String serviceAction) {
            this.packageName = packageName;
            this.className = className;
            this.action = action;
            this.serviceAction = serviceAction;
        }

        @Override
        public boolean isSupported(Context context) {
            // isSupported does the binding. It builds the Intent and blocks the calling thread for
            // up to one second inside ServiceConnector.connect.
            if (context == null || TextUtils.isEmpty(packageName)) {
                return false;
            }
            // The connector is created once per instance and reused. A repeated call returns true
            // at once after a proxy exists.
            if (connection == null) {
                this.connection = new ServiceConnector(serviceAction, bindLatch);
            }
            Intent intent = new Intent();
            // Without a class name the Intent is limited to the package and needs the action to
            // select a service. With a class name it names the component exactly.
            if (TextUtils.isEmpty(className)) {
                intent.setPackage(packageName);
            } else {
                ComponentName cn = new ComponentName(packageName, className);
                intent.setComponent(cn);
            }
            if (!TextUtils.isEmpty(action)) {
                intent.setAction(action);
            }
            return connection.connect(context, intent);
        }

        @Override
        public boolean initialize(Context context) {
            // Because checked and supported are static, the first subclass that caches a result
            // answers for all the others.
            if (checked) {
                return supported;
            }
            if (context == null || TextUtils.isEmpty(packageName)) {
                supported = false;
            } else {
                PackageInfo pinfo;
                try {
                    pinfo = PackageHelper.getPackageInfo(packageName, 0);
                    // On API 28 and above the result uses getLongVersionCode and is returned
                    // without setting checked, so the package lookup repeats on every call. Lower
                    // API levels use versionCode and cache the result.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                        // 此分支直接返回，不缓存检查结果
                        return pinfo != null && pinfo.getLongVersionCode() >= 1;
                    }
                } catch (Throwable ignore) {
                    // A lookup failure, such as an uninstalled package, returns false and leaves
                    // checked unset.
                    return false;
                }
                supported = pinfo != null && pinfo.versionCode >= 1;
            }
            checked = true;
            return supported;
        }

        @Override
        public String getOaid(Context context) {

            // Needs a live proxy from isSupported. Without one it returns the static cache, which
            // is null until some call succeeds.
            if (TextUtils.isEmpty(cachedId)) {
                if (connection != null && connection.proxy != null) {
                    try {
                        cachedId = connection.proxy.requestId(
                                getTargetPackage(context),
                                getSignatureHash(context),
                                getAction(),
                                getProtocolVersion()
                        );
                        // The service is unbound only after a non-empty id arrives. Later calls
                        // are then answered from the static cache without the connection.
                        if (!TextUtils.isEmpty(cachedId) && connection != null) {
                            context.unbindService(connection);
                        }
                    } catch (Throwable ignore) {
                    }
                }
            }
            return cachedId;
        }

        /**
         * Used directly as the Binder transaction code. Subclasses return 2 to select a different
         * remote call.
         */
        public int getProtocolVersion() {
            return 1;
        }

        /**
         * These defaults return null, so requestId skips the matching fields and the base request
         * carries only the interface token.
         */
        public String getAction() {
            return null;
        }

        public String getTargetPackage(Context context) {
            return null;
        }

        public String getSignatureHash(Context context) {
            return null;
        }
    }

    /**
     * Turns the asynchronous bind callback into a blocking call. connect binds, waits on the
     * latch, and then wraps whatever binder the callback stored.
     */
    public static class ServiceConnector implements ServiceConnection {
        public String serviceAction = null;
        public IBinder binder = null;
        public CountDownLatch latch = null;

        public RemoteIdProxy proxy = null;

        public ServiceConnector(String serviceAction, CountDownLatch latch) {
            this.serviceAction = serviceAction;
            this.latch = latch;
        }

        public boolean connect(Context context, Intent intent) {
            if (this.proxy != null) {
                return true;
            }
            try {
                // bindService returns before onServiceConnected runs. The latch wait gives the
                // callback up to one second to store the binder. If the binder arrives later,
                // proxy stays null for this call even when bindOk is true.
                boolean bindOk = context.bindService(intent, this, Context.BIND_AUTO_CREATE);
                // 最多等待1秒后继续，避免无限阻塞
                latch.await(1L, TimeUnit.SECONDS);
                IBinder service = binder;
                if (service == null) {
                    this.proxy = null;
                } else {
                    // queryLocalInterface returns a local object only when the service runs in
                    // this process. Otherwise a RemoteIdProxy wraps the binder for cross-process
                    // calls.
                    IInterface localInterface = service.queryLocalInterface(this.serviceAction);
                    this.proxy = localInterface instanceof RemoteIdProxy
                            ? (RemoteIdProxy) localInterface : new RemoteIdProxy(service, this.serviceAction);
                }
                // Reports the bind result, not whether a proxy was obtained. getOaid checks proxy
                // separately.
                return bindOk;
            } catch (Throwable th) {
                return false;
            }
        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            try {
                // The binder is stored before the countdown so that the waiting connect sees it
                // when it wakes.
                binder = service;
                // 将计数器减至0，触发所有等待的线程继续执行
                latch.countDown();
            } catch (Throwable th) {
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // Clearing proxy makes the next connect bind again instead of returning early.
            this.proxy = null;
            this.binder = null;
            // The next connect waits for the service to come back.
            this.latch = new CountDownLatch(1);
        }
    }

    public static class RemoteIdProxy implements IInterface {
        public IBinder remote;
        public String serviceAction;

        public RemoteIdProxy(IBinder remote, String serviceAction) {
            this.remote = remote;
            this.serviceAction = serviceAction;
        }

        /**
         * Writes the interface token and then only the non-empty strings, so the parcel layout
         * depends on which ones are present. For SignatureSupplier, with all three set, the parcel
         * holds the token, package, hash and action in that order. The reply must start with an
         * exception header, followed by the result string.
         */
        public String requestId(String packageName, String signatureHash, String action, int protocolVersion) {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            String result;
            try {
                data.writeInterfaceToken(serviceAction);
                if (!TextUtils.isEmpty(packageName)) {
                    data.writeString(packageName);
                }
                if (!TextUtils.isEmpty(signatureHash)) {
                    data.writeString(signatureHash);
                }
                if (!TextUtils.isEmpty(action)) {
                    data.writeString(action);
                }
                remote.transact(protocolVersion, data, reply, 0);
                // readException rethrows an exception reported by the remote side, and the catch
                // below turns it into an empty result.
                reply.readException();
                result = reply.readString();
                data.recycle();
                reply.recycle();
            } catch (Throwable e) {
                try {
                    data.recycle();
                    reply.recycle();
                } catch (Exception ignore) {
                }
                // Failure gives an empty string rather than null. getOaid treats an empty value as
                // not cached, so it asks again on the next call.
                result = "";
            }
            return result;
        }

        @Override
        public IBinder asBinder() {
            return remote;
        }
    }

    /**
     * Loads a class by name and calls a Context-taking method on a fresh instance to get the id.
     * Both names come from decoded text.
     */
    public static class ReflectionSupplier implements IdSupplier {

        public Class<?> supplierClass = null;
        /**
         * The cache is static and shared by all instances. supplierClass belongs to each instance
         * and is set only by initialize.
         */
        public static String cachedId = null;

        @Override
        public boolean isSupported(Context context) {
            return true;
        }

        @SuppressLint("PrivateApi")
        @Override
        public boolean initialize(Context context) {
            // Success only shows that the class exists. The method is looked up later, in getOaid.
            try {
                supplierClass = Class.forName(decodeText(""));
            } catch (Throwable e) {
                return false;
            }

            return true;
        }

        @Override
        public String getOaid(Context context) {
            if (TextUtils.isEmpty(cachedId)) {
                try {
                    // Needs an accessible no-argument constructor. A missing constructor or
                    // method, a non-String result, or a null supplierClass (when initialize was
                    // skipped) all end in the catch with a null id.
                    Object supplierInstance = supplierClass.newInstance();
                    Method oaidMethod = supplierClass.getMethod(decodeText(""), Context.class);
                    cachedId = (String) oaidMethod.invoke(supplierInstance, context);
                } catch (Throwable e) {
                    cachedId = null;
                }
            }
            return cachedId;
        }
    }

    /**
     * The contract shared by every strategy. initialize checks availability, and some
     * implementations cache that answer. isSupported prepares the transport, which means binding
     * for service suppliers and nothing for the others. getOaid returns the cached id or fetches
     * it, giving null or empty on failure.
     */
    public interface IdSupplier {

        boolean isSupported(Context context);

        String getOaid(Context context);

        boolean initialize(Context context);
    }
}
