/*
 * Runs the in-app update. A 300 KiB random payload is served as the new APK, and the main screen
 * prompts for it and downloads it behind a progress dialog. The app installs the file through a
 * FileProvider URI only when its MD5 matches the server's value. setUp clears the process-wide
 * state that would leak between tests: the prompt throttle, FileProvider's cached roots, the
 * external storage root and the running process list.
 */
package com.selnotor.cavalier.module.mission.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.widget.TextView;

import com.selnotor.cavalier.Backend;
import com.selnotor.cavalier.BackendTest;
import com.selnotor.cavalier.R;
import com.selnotor.cavalier.host.ShadowAMapLocationClient;
import com.selnotor.cavalier.module.mission.Rider;
import com.selnotor.cavalier.net.Response.UpdateAppResponse;
import com.xg.updatelib.utils.NextTimeStore;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.Random;

/** The main screen finds a newer version on the server, prompts, downloads it with progress and installs it if its MD5 matches. */
@RunWith(RobolectricTestRunner.class)
public class ActivityMainUpdateTest extends BackendTest {
    /**
     * 300 × 1024 = 307200 bytes, large enough for the progress dialog to report several steps.
     */
    private final byte[] apk = new byte[300 * 1024];

    @Before
    public void setUp() throws Exception {
        // The fixed seed gives the same bytes on every run, so md5(apk) is stable.
        new Random(7).nextBytes(apk);
        // Served under the name that promptFor's URL points at.
        backend.state.putFile("rider-1.4.0.apk", apk, "application/vnd.android.package-archive");
        // the prompt throttle lives in a process-wide store; a fresh install has none
        NextTimeStore.getInstance(RuntimeEnvironment.getApplication()).setNextTime("0");
        // Must run before the download, so FileProvider builds its roots from this test's storage
        // directories.
        Rider.forgetFileProviderRoots();
        // as on a device, public directories lie under external storage, and the process list has the app's own
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageDirectory(
                android.os.Environment.getExternalStoragePublicDirectory("x").getParentFile().toPath());
        // Registers the app's own process in the process list the app can query.
        android.content.Context app = RuntimeEnvironment.getApplication();
        shadowOf((ActivityManager) app.getSystemService(android.content.Context.ACTIVITY_SERVICE)).setProcesses(
                java.util.Collections.singletonList(new ActivityManager.RunningAppProcessInfo(
                        app.getPackageName(), android.os.Process.myPid(), null)));
    }

    /**
     * Publishes version 1.4.0 with the given MD5, logs in, and starts the main screen without a
     * location. It waits for the prompt, checks its title and text, then taps update, which starts
     * the download.
     */
    private ActivityMain promptFor(String md5) throws Exception {
        UpdateAppResponse v = new UpdateAppResponse();
        v.appName = "tuboboRider";
        v.appType = "android";
        v.description = "修复若干问题";
        v.minVersion = "1.0.0";
        v.version = "1.4.0";
        v.md5 = md5;
        v.url = backend.rest.baseUrl() + "files/rider-1.4.0.apk";
        backend.state.setAppVersion(v);
        Rider.logIn(backend, true);
        ShadowAMapLocationClient.setFix(null); // no GPS fix: the hall's order loading stays out of the dialogs
        ActivityMain main = Robolectric.buildActivity(ActivityMain.class,
                new Intent(RuntimeEnvironment.getApplication(), ActivityMain.class)).setup().get();
        // The latest dialog has to be the update prompt, which is recognized by tv_update, before
        // it is used.
        Backend.waitUntil(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.tv_update) != null);
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertEquals(main.getString(R.string.update_version, "1.4.0"),
                ((TextView) prompt.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("修复若干问题", ((TextView) prompt.findViewById(R.id.tv_content)).getText().toString());
        prompt.findViewById(R.id.tv_update).performClick();
        return main;
    }

    /**
     * Consumes started activities until the first ACTION_VIEW, which is the install request. Any
     * others are dropped, and null means none was started.
     */
    private static Intent installIntent() {
        Intent next;
        while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            if (Intent.ACTION_VIEW.equals(next.getAction())) return next;
        }
        return null;
    }

    private static String md5(byte[] bytes) throws Exception {
        // The signum of 1 keeps the digest positive, and %032x pads with leading zeros. A digest
        // starting with byte 0x0f therefore prints as "0f…" rather than losing the zero.
        return String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(bytes)));
    }

    @Test
    public void newerVersionIsDownloadedWithProgressAndInstalled() throws Exception {
        ActivityMain main = promptFor(md5(apk));
        // After the update tap, the latest dialog is the progress dialog, not the prompt.
        ProgressDialog progress = (ProgressDialog) ShadowDialog.getLatestDialog();
        Backend.waitUntil(() -> !progress.isShowing());
        // The dialog closes when the download ends, and by then it must have reached 100.
        assertEquals(100, progress.getProgress());

        Intent install = installIntent();
        assertNotNull(install);
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The file is handed to the installer as a content URI from the app's FileProvider, not as
        // a file path.
        assertEquals("content://com.selnotor.cavalier.provider/apk_selnora/toubobo.apk.apk", install.getData().toString());
        java.io.File file = new java.io.File(android.os.Environment.getExternalStoragePublicDirectory("selnora/tobobo/cache"),
                "toubobo.apk.apk");
        // The file on disk must match the served bytes exactly.
        assertEquals(md5(apk), md5(java.nio.file.Files.readAllBytes(file.toPath())));
    }

    @Test
    public void fileNotMatchingTheServersMd5IsNotInstalled() throws Exception {
        promptFor("0123456789abcdef0123456789abcdef");
        // String.valueOf turns a missing toast into "null", so the poll keeps waiting instead of
        // failing.
        Backend.waitUntil(() -> "[3011]安装包校验失败".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertNull(installIntent());
    }
}
