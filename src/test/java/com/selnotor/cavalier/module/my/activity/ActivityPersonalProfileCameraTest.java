/*
 * Follows a head image taken with the camera, from the profile through ActivityTakePhotos and
 * back. Setup makes the environment look like a device: the app's process is listed, storage is
 * mounted and a capture intent resolves. The test plays the camera by writing a 64 by 48 JPEG to
 * the output URI's file. ActivityTakePhotos then returns a cropped file that the profile uploads.
 * The uploaded bytes must equal that returned file and decode to a 48 by 48 square, and a success
 * toast must follow.
 */
package com.selnotor.cavalier.module.my.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import com.selnotor.cavalier.Backend;
import com.selnotor.cavalier.BackendTest;
import com.selnotor.cavalier.R;
import com.selnotor.cavalier.module.mission.Rider;
import com.zennonix.image.ugallery.activity.ActivityTakePhotos;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.Collections;

/** A photo taken for the head image comes back to the profile cropped square, as a file, which is uploaded and set on the server. */
@RunWith(RobolectricTestRunner.class)
public class ActivityPersonalProfileCameraTest extends BackendTest {
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        Rider.forgetFileProviderRoots();
        // as on a device: the app's process is listed, external storage is mounted, a camera app is installed
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(Collections.singletonList(
                new ActivityManager.RunningAppProcessInfo(app.getPackageName(), android.os.Process.myPid(), null)));
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // Registering this resolve info makes an ACTION_IMAGE_CAPTURE intent resolve to an
        // activity on the shadow package manager.
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "com.example.camera";
        camera.activityInfo.name = "com.example.camera.Capture";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);
    }

    @Test
    public void photoTakenForHeadImageIsUploadedAndSet() throws Exception {
        String userId = Rider.logIn(backend, true);
        ActivityPersonalProfile profile = Robolectric.buildActivity(ActivityPersonalProfile.class).setup().get();
        profile.findViewById(R.id.rl_head_layout).performClick();
        // The head dialog's take-photo option starts ActivityTakePhotos for a result, and that
        // request intent is kept to answer later.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_take_photo).performClick();
        Intent toCamera = shadowOf(profile).getNextStartedActivityForResult().intent;
        assertEquals(ActivityTakePhotos.class.getName(), toCamera.getComponent().getClassName());

        ActivityTakePhotos take = Robolectric.buildActivity(ActivityTakePhotos.class, toCamera).setup().get();
        // ActivityTakePhotos launches the capture intent itself, and it carries an EXTRA_OUTPUT
        // URI where the picture is expected.
        Intent capture = shadowOf(take).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        Uri output = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertNotNull(output);
        // the camera app writes its picture to the file behind the output uri
        File shot = new File(new File(Environment.getExternalStorageDirectory(), "DCIM/camera"), output.getLastPathSegment());
        try (FileOutputStream out = new FileOutputStream(shot)) {
            // The 64 by 48 shot is wider than tall, so a square crop shows up as 48 by 48 below.
            Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // The capture result carries no data. ActivityTakePhotos has to find the picture in the
        // output file.
        shadowOf(take).receiveResult(capture, Activity.RESULT_OK, null);
        // Idles the main looper so posted work in ActivityTakePhotos runs before its result is
        // read.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(Activity.RESULT_OK, shadowOf(take).getResultCode());
        Intent picked = shadowOf(take).getResultIntent();
        // The returned intent carries the cropped file's path under the extra key
        // extra_image_path.
        File returned = new File(picked.getStringExtra("extra_image_path"));

        // The profile receives the cropped file as the answer to its earlier request intent.
        shadowOf(profile).receiveResult(toCamera, Activity.RESULT_OK, picked);
        // The wait holds only once headImage is set and its URL contains /files/.
        Backend.waitUntil(() -> backend.state.personal(userId).headImage != null
                && backend.state.personal(userId).headImage.contains("/files/"));
        // Removes everything through /files/ to get the upload key.
        String key = backend.state.personal(userId).headImage.replaceAll(".*/files/", "");
        byte[] uploaded = backend.state.file(key).bytes;
        // The upload must equal the returned file byte for byte.
        assertArrayEquals(Files.readAllBytes(returned.toPath()), uploaded);
        Bitmap head = BitmapFactory.decodeByteArray(uploaded, 0, uploaded.length);
        // Cropping 64 by 48 to a square keeps the shorter side, giving 48 by 48.
        assertEquals(48, head.getWidth());
        assertEquals(48, head.getHeight());
        Backend.waitUntil(() -> app.getString(R.string.head_img_modify_succ)
                .equals(String.valueOf(org.robolectric.shadows.ShadowToast.getTextOfLatestToast())));
    }
}
