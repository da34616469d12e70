/*
 * Checks device helpers against Robolectric's package manager. A permission counts as granted only
 * once the package info lists it with the granted flag. App meta-data is read and filtered down to
 * its non-empty strings. The DRM id reader still calls back when no id is available. DeviceInfo
 * and SettingsStore keep the package manager and meta-data in static fields, so each test clears
 * them before changing the package info.
 */
package com.zx.a.crypto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.pm.PackageInfo;
import android.os.Bundle;

import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DeviceInfoTest {
    final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void permissionCheckFollowsTheGrant() {
        // Cleared so the check fetches the package manager of this test's application rather than
        // one cached by another test.
        DeviceInfo.packageManager = null;
        assertFalse(DeviceInfo.isPermissionGranted(app, Manifest.permission.READ_PHONE_STATE, true));
        PackageInfo info = shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName());
        // Requested permissions and their flags are parallel arrays; index 0 of each describes
        // READ_PHONE_STATE.
        info.requestedPermissions = new String[]{Manifest.permission.READ_PHONE_STATE};
        info.requestedPermissionsFlags = new int[]{PackageInfo.REQUESTED_PERMISSION_GRANTED};
        assertTrue(DeviceInfo.isPermissionGranted(app, Manifest.permission.READ_PHONE_STATE, false));
    }

    @Test
    public void metaDataValuesAreTheAppsStringMetaData() throws Exception {
        Bundle metaData = new Bundle();
        metaData.putString("channel", "store");
        metaData.putString("empty", "");
        metaData.putInt("count", 3);
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).applicationInfo.metaData = metaData;
        SettingsStore.appContext = app;
        SettingsStore.metaData = null;
        DeviceInfo.packageManager = null;
        assertEquals("store", AppMetaData.getMetaData(app).getString("channel"));
        // Of the three entries only the non-empty string is kept; the empty string and the int are
        // left out.
        assertEquals("[\"store\"]", AppMetaData.getMetaDataValues().toString());
    }

    @Test
    public void drmReaderAnswersAlsoWithoutAnId() {
        AtomicReference<String> id = new AtomicReference<>();
        new DrmIdReader(id::set).run();
        // With no id available the reader still invokes its callback, passing an empty string.
        assertEquals("", id.get());
    }
}
