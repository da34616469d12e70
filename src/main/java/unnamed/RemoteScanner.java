/*
 * Defines an Android Binder interface with five calls that return an enabled flag and four
 * strings. The abstract stub receives calls: onTransact checks the caller's interface token, runs
 * the local implementation, and writes a no-exception marker followed by the result. asInterface
 * hands callers either the local object, when it is in the same process, or a proxy. The proxy
 * marshals each call into a Parcel, sends it with transact and reads the reply in the same order.
 * Both sides use the transaction codes declared on the stub.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public interface RemoteScanner extends android.os.IInterface {
    /**
     * Local-side IPC implementation stub class.
     */
    abstract class RemoteScannerStub extends android.os.Binder implements RemoteScanner {
        private static final java.lang.String descriptor = decodeString("", 13);

        /**
         * Cast an IBinder object into a RemoteScanner interface,
         * generating a proxy if needed.
         */
        public static RemoteScanner asInterface(android.os.IBinder obj) {
            // A null binder yields null instead of a proxy, so callers must check the result.
            if ((obj == null)) {
                return null;
            }
            // queryLocalInterface returns the object only when the binder lives in this process
            // and was attached under the matching descriptor; otherwise it returns null.
            android.os.IInterface iin = obj.queryLocalInterface(decodeString("", 101));
            // The instanceof test keeps the cast from failing if some other interface type was
            // attached under that descriptor.
            if (((iin != null) && (iin instanceof RemoteScanner))) {
                return ((RemoteScanner) iin);
            }
            return new RemoteScanner.RemoteScannerStub.RemoteScannerProxy(obj);
        }

        /**
         * Rebuilds a string from pairs of characters. Each pair gives one byte from the two
         * characters' positions in a lookup alphabet, high four bits then low four bits. The first
         * byte is then XORed with a fixed constant, and every later byte with the previously
         * decoded byte and a key derived from type. Any exception is printed and turns into an
         * empty string, so callers never receive an exception from here.
         */
        private static String decodeString(String encodedString, int type) {
            try {
                int length = encodedString.length() / 2;
                char[] charArray = encodedString.toCharArray();
                byte[] bytes = new byte[length];
                for (int i = 0; i < length; i++) {
                    int firstIndex = 2 * i;
                    int secondIndex = firstIndex + 1;
                    char c0 = charArray[firstIndex];
                    char c1 = charArray[secondIndex];
                    String chars = "";
                    int first = chars.indexOf(c0);
                    int second = chars.indexOf(c1);
                    bytes[i] = (byte) ((first << 4) | second);
                }
                byte key = (byte) (type ^ 73);
                bytes[0] = (byte) (0x75 ^ bytes[0]);
                int previous = bytes[0];

                // Because each byte is chained to the decoded byte before it, one wrong input byte
                // corrupts every byte that follows.
                for (int i = 1; i < length; i++) {
                    int last = previous;
                    byte current = bytes[i];
                    byte decoded = (byte) (last ^ current ^ key);
                    bytes[i] = decoded;
                    previous = bytes[i];
                }
                return new String(bytes, "");
            } catch (Exception e) {
                e.printStackTrace();
                return "";
            }
        }

        /**
         * Dispatches one incoming call by its transaction code; returning true tells Binder the
         * call was handled and the reply is filled.
         */
        public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) throws android.os.RemoteException {
            String descriptor = decodeString("", 76);
            switch (code) {
                // INTERFACE_TRANSACTION is the framework's descriptor query; it carries no
                // interface token, so it is answered without enforceInterface.
                case INTERFACE_TRANSACTION: {
                    reply.writeString(descriptor);
                    return true;
                }
                case TRANSACTION_isEnabled: {
                    // enforceInterface reads the token the proxy wrote first and throws a
                    // SecurityException if it does not match, so no method runs for a mismatched
                    // caller.
                    data.enforceInterface(descriptor);
                    boolean result = this.isEnabled();
                    // The no-exception marker must come before the result, because the proxy calls
                    // readException before it reads the value.
                    reply.writeNoException();
                    // The boolean travels as an int, 1 for true and 0 for false; the proxy treats
                    // any nonzero value as true.
                    reply.writeInt((result ? 1 : 0));
                    return true;
                }
                case TRANSACTION_getTitle: {
                    data.enforceInterface(descriptor);
                    String result = this.getTitle();
                    reply.writeNoException();
                    reply.writeString(result);
                    return true;
                }
                case TRANSACTION_getSummary: {
                    data.enforceInterface(descriptor);
                    String result = this.getSummary();
                    reply.writeNoException();
                    reply.writeString(result);
                    return true;
                }
                case TRANSACTION_getLabel: {
                    data.enforceInterface(descriptor);
                    String result = this.getLabel();
                    reply.writeNoException();
                    reply.writeString(result);
                    return true;
                }
                case TRANSACTION_getToken: {
                    data.enforceInterface(descriptor);
                    String result = this.getToken();
                    reply.writeNoException();
                    reply.writeString(result);
                    return true;
                }
            }
            // Unknown codes go to Binder's own handling, which returns false for codes it does not
            // recognise.
            return super.onTransact(code, data, reply, flags);
        }

        /**
         * Returns the fallback that the proxies use when transact reports failure; it is null
         * until RemoteScannerProxy.defaultImpl is assigned.
         */
        public static RemoteScanner getDefaultImpl() {
            return RemoteScannerProxy.defaultImpl;
        }

        /**
         * Codes start at FIRST_CALL_TRANSACTION and rise by one per method; stub and proxy must
         * agree on them, since a call is matched only by its code.
         */
        static final int TRANSACTION_isEnabled = (IBinder.FIRST_CALL_TRANSACTION + 0);
        static final int TRANSACTION_getTitle = (IBinder.FIRST_CALL_TRANSACTION + 1);
        static final int TRANSACTION_getSummary = (IBinder.FIRST_CALL_TRANSACTION + 2);
        static final int TRANSACTION_getLabel = (IBinder.FIRST_CALL_TRANSACTION + 3);
        static final int TRANSACTION_getToken = (IBinder.FIRST_CALL_TRANSACTION + 4);

        private static class RemoteScannerProxy implements RemoteScanner {

            private android.os.IBinder remote;

            /**
             * Shared by all proxies and consulted only when transact returns false.
             */
            public static RemoteScanner defaultImpl;

            RemoteScannerProxy(android.os.IBinder remote) {
                this.remote = remote;
            }

            public android.os.IBinder asBinder() {
                return this.remote;
            }

            @Override
            public boolean isEnabled() throws android.os.RemoteException {
                // Both parcels come from Android's pool and go back through recycle in finally,
                // including on the early fallback return and when an exception is thrown.
                android.os.Parcel data = android.os.Parcel.obtain();
                android.os.Parcel reply = android.os.Parcel.obtain();
                boolean _result;
                try {
                    // Writes the interface token that the receiving stub checks with
                    // enforceInterface before it reads anything else.
                    data.writeInterfaceToken(decodeString("", 9));
                    // Flag 0 makes this a blocking two-way call, so reply holds the answer once
                    // transact returns.
                    boolean _status = this.remote.transact(RemoteScanner.RemoteScannerStub.TRANSACTION_isEnabled, data, reply, 0);
                    // A false status means the call was not handled. If a default implementation
                    // is set, the call is repeated on it; otherwise the reply is read as usual.
                    if (!_status && RemoteScanner.RemoteScannerStub.getDefaultImpl() != null) {
                        return RemoteScanner.RemoteScannerStub.getDefaultImpl().isEnabled();
                    }
                    // readException rethrows any exception that the remote side wrote in place of
                    // the no-exception marker.
                    reply.readException();
                    _result = (0 != reply.readInt());
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return _result;
            }

            @Override
            public String getTitle() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(decodeString("", 104));
                    // Follows the same sequence as isEnabled: token, blocking transact, fallback
                    // on a false status, then the exception check and the string reply.
                    if (!remote.transact(TRANSACTION_getTitle, data, reply, 0) && RemoteScannerStub.getDefaultImpl() != null) {
                        return RemoteScannerStub.getDefaultImpl().getTitle();
                    }
                    reply.readException();
                    return reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public String getSummary() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(decodeString("", 55));
                    boolean _status = remote.transact(TRANSACTION_getSummary, data, reply, 0);
                    if (!_status && RemoteScannerStub.getDefaultImpl() != null) {
                        return RemoteScannerStub.getDefaultImpl().getSummary();
                    }
                    reply.readException();
                    return reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public String getLabel() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(decodeString("", 101));
                    boolean _status = remote.transact(TRANSACTION_getLabel, data, reply, 0);
                    if (!_status && RemoteScannerStub.getDefaultImpl() != null) {
                        return RemoteScannerStub.getDefaultImpl().getLabel();
                    }
                    reply.readException();
                    return reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public String getToken() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(decodeString("", 107));
                    boolean _status = remote.transact(TRANSACTION_getToken, data, reply, 0);
                    if (!_status && RemoteScannerStub.getDefaultImpl() != null) {
                        return RemoteScannerStub.getDefaultImpl().getToken();
                    }
                    reply.readException();
                    return reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Uses the same pair-to-byte and chained XOR scheme as the stub's decodeString, but
             * with its own constants for the key and for the first byte.
             */
            private static String decodeString(String encodedString, int type) {
                try {
                    int length = encodedString.length() / 2;
                    char[] charArray = encodedString.toCharArray();
                    byte[] bytes = new byte[length];
                    for (int i = 0; i < length; i++) {
                        int firstIndex = 2 * i;
                        int secondIndex = firstIndex + 1;
                        char c0 = charArray[firstIndex];
                        char c1 = charArray[secondIndex];
                        String chars = "";
                        int first = chars.indexOf(c0);
                        int second = chars.indexOf(c1);
                        bytes[i] = (byte) ((first << 4) | second);
                    }
                    byte key = (byte) (type ^ 66);
                    bytes[0] = (byte) (0x3a ^ bytes[0]);
                    int previous = bytes[0];

                    for (int i = 1; i < length; i++) {
                        int last = previous;
                        byte current = bytes[i];
                        byte decoded = (byte) (last ^ current ^ key);
                        bytes[i] = decoded;
                        previous = bytes[i];
                    }
                    return new String(bytes, "");
                } catch (Exception e) {
                    e.printStackTrace();
                    return "";
                }
            }
        }
    }

    /**
     * All five calls declare RemoteException, which the proxy side raises when the Binder
     * transaction fails, for example when the remote process has died.
     */
    boolean isEnabled() throws android.os.RemoteException;

    String getTitle() throws android.os.RemoteException;

    String getSummary() throws android.os.RemoteException;

    String getLabel() throws android.os.RemoteException;

    String getToken() throws android.os.RemoteException;
}
