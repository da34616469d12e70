/*
 * Reads the OAID once, when Holder first creates the instance.
 */
package com.zx.a.crypto;

import android.content.Context;

/**
 * The advertising IDs of the device: the OAID from the vendor's supplier that DeviceIdHelper picks.
 */
public class AdvertisingIds {

    public static final class Holder {
        public static final AdvertisingIds INSTANCE = new AdvertisingIds();
    }

    public String oaid;
    public String vaid;
    public String aaid;

    public AdvertisingIds() {
        Context context = SettingsStore.appContext;
        DeviceIdHelper.IdSupplier supplier = DeviceIdHelper.supplier;
        // The supplier and SettingsStore.appContext must be set before first use. The checks
        // short-circuit, so isSupported and getOaid run only after initialize returns true;
        // otherwise oaid stays null.
        if (supplier != null && supplier.initialize(context) && supplier.isSupported(context)) {
            oaid = supplier.getOaid(context);
        }
    }
}
