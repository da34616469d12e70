/*
 * Exercises the id SDK through its public calls on a Robolectric application. The SDK runs tasks
 * on its own thread, so each test queues work and then drains that thread before checking what
 * reached Answers. SettingsStore.level stands for the user's answer: initSdk leaves it at -1
 * (undecided), 1 lets id tasks and the service through, and 0 makes a permission request refuse at
 * once. Other tests feed JSON responses straight into the callback classes to check how results
 * reach the waiting listeners.
 */
package com.zx.a.crypto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;

import com.quavafen.scan.ScanStrings;
import com.zx.sdk.api.Callback;
import com.zx.sdk.api.PermissionCallback;
import com.zx.sdk.api.SAIDCallback;
import com.zx.sdk.api.ZXID;
import com.zx.sdk.api.ZXIDChangedListener;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class SaidSdkTest {

    /** Records what reaches the app's callbacks. */
    static class Answers implements Callback, SAIDCallback, ZXIDChangedListener, PermissionCallback {
        final List<String> calls = new ArrayList<>();

        @Override public void onSuccess(ZXID id) { calls.add("success " + id.key); }
        @Override public void onSuccess(String said) { calls.add("said " + said); }
        @Override public void onFailed(int code, String message) { calls.add("failed " + code + " " + message); }
        @Override public void onChange(ZXID id) { calls.add("change " + id.key); }
        @Override public void onAuthorized() { calls.add("authorized"); }
        @Override public void onUnauthorized() { calls.add("unauthorized"); }
    }

    final Answers answers = new Answers();
    SaidSdk sdk;

    @Before
    public void initSdk() throws Exception {
        SaidSdk.init(RuntimeEnvironment.getApplication());
        // Draining before getInstance lets any work that init queued on the SDK thread finish
        // first.
        drain();
        sdk = SaidSdk.getInstance();
        SettingsStore.level = -1;
    }

    /** Waits until the SDK's thread has run what is queued on it. */
    static void drain() throws InterruptedException {
        CountDownLatch latch = new CountDownLatch(1);
        // The latch task is queued behind everything already on the SDK thread, so its count-down
        // shows that all earlier tasks have run; ten seconds bounds the wait.
        SaidSdk.execute(latch::countDown);
        assertTrue(latch.await(10, TimeUnit.SECONDS));
    }

    static String response(int code) throws Exception {
        // Builds a one-entry JSON response whose key is the name ScanStrings.decodeText returns
        // and whose value is the given result code.
        return new JSONObject().put(ScanStrings.decodeText(""), code).toString();
    }

    @Test
    public void initJoinsTheDatabaseRegistryAndGatesTheService() {
        assertTrue(SaidSdk.initialized.get());
        SecureDatabaseHelper helper = ComponentRegistry.get(DbManager.class, SecureDatabaseHelper.class);
        assertSame(helper, AppComponents.Holder.instance.secureDb);
        assertTrue(helper.provider.getDatabase() instanceof ModuleDbHelper);
        // With level still at -1, getService must throw; reaching the next line would mean it
        // returned.
        try {
            SaidSdk.getService();
            throw new AssertionError("the service must wait for the user's answer");
        } catch (RuntimeException expected) {
        }
        SettingsStore.level = 1;
        assertSame(ModuleHost.Holder.instance, SaidSdk.getService());
    }

    @Test
    public void idTasksReportFailureUntilTheUserAuthorises() throws Exception {
        sdk.queryId("oaid", answers);
        sdk.load("oaid", answers);
        sdk.refresh("oaid", answers);
        sdk.requestSaid("imei", "oaid", "ssaid", "gaid", "udid", "app", answers);
        drain();
        // Level -1 refuses all four kinds of task, and each produces exactly one failed 10000
        // answer.
        assertEquals(4, answers.calls.size());
        for (String call : answers.calls) {
            assertTrue(call, call.startsWith("failed 10000"));
        }
    }

    @Test
    public void authorisedQueryReachesTheNativeIdSource() throws Exception {
        SettingsStore.level = 1;
        sdk.queryId("oaid", answers);
        drain();
        assertEquals(1, answers.calls.size());
        // A refused query and this authorised one both start with failed 10000. The mention of
        // SaidSdk.a( in the message shows that this query got past the level check and failed in
        // that call.
        assertTrue(answers.calls.get(0), answers.calls.get(0).startsWith("failed 10000")
                && answers.calls.get(0).contains("SaidSdk.a("));
    }

    @Test
    public void idCallbackDeliversSuccessAndFailureOnce() throws Exception {
        IdCallback callback = new IdCallback();
        callback.pendingListeners.put("oaid", new LinkedList<>(List.of(answers)));
        callback.handleResponse(response(0));
        // The first code-0 response used up the only queued listener, so the second finds none and
        // delivers nothing.
        callback.handleResponse(response(0));
        callback.pendingListeners.put("vaid", new LinkedList<>(List.of(answers)));
        callback.handleResponse(response(7));
        // A non-zero code reaches the listener as onFailed, with that code as both the code and
        // the message: 7 becomes "failed 7 7".
        assertEquals(List.of("success oaid", "failed 7 7"), answers.calls);
    }

    @Test
    public void registeredChangeListenerHearsOnlySuccessfulChanges() throws Exception {
        SettingsStore.level = 1;
        sdk.addIdChangedListener("oaid", answers);
        drain();
        // Registration runs on the SDK thread, which is why it is checked only after drain.
        LinkedList<ZXIDChangedListener> registered = ModuleHost.Holder.instance.listenerRegistry.listeners.get("oaid");
        assertTrue(registered.contains(answers));
        IdChangeCallback callback = new IdChangeCallback();
        callback.pendingListeners.put("oaid", new LinkedList<>(List.of(answers)));
        // Code 3 is a failure, and change listeners hear nothing of it. The queue is filled again
        // before the code-0 response, so that delivery does not depend on what the failure left in
        // it.
        callback.handleResponse(response(3));
        callback.pendingListeners.put("oaid", new LinkedList<>(List.of(answers)));
        callback.handleResponse(response(0));
        assertEquals(List.of("change oaid"), answers.calls);
    }

    @Test
    public void permissionRequestAsksTheUndecidedUserAndKeepsTheAnswer() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        sdk.requestPermission(activity, answers);
        drain();
        // The dialog is shown from work posted to the main looper, which Robolectric runs only
        // when the looper is idled.
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(dialog);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling runs the click's handler, and the following drain lets the answer it queues on
        // the SDK thread be stored before isGranted is read.
        shadowOf(Looper.getMainLooper()).idle();
        drain();
        assertTrue(PermissionManager.Holder.instance.isGranted());
    }

    @Test
    public void permissionRequestTellsARefusingUserAtOnce() throws Exception {
        SettingsStore.level = 0;
        sdk.requestPermission(Robolectric.buildActivity(Activity.class).setup().get(), answers);
        drain();
        // Two drains let work that a task queues during the first drain run as well before the
        // callback is checked.
        drain();
        assertEquals(List.of("unauthorized"), answers.calls);
        assertFalse(PermissionManager.Holder.instance.isGranted());
    }

    @Test
    public void moduleSettingsFailWithoutTheAppKey() {
        SessionState session = new SessionState();
        new InitTask(session, RuntimeEnvironment.getApplication()).run();
        // Run directly with a fresh session and no app key configured, the init task leaves ready
        // false.
        assertFalse(session.ready.get());
    }
}
