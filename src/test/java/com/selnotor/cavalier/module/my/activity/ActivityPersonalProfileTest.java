/*
 * Checks two changes started from the personal profile. The first picks a photo from the album;
 * the backend must then hold the exact bytes as the head image, and a success toast appears. The
 * second binds a new phone: the profile opens the current-phone screen, which leads to the renewal
 * screen. There the test requests an SMS code, reads it from the backend and commits. The backend
 * then holds the new number, both phone screens finish and the profile shows the new number.
 */
package com.selnotor.cavalier.module.my.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.selnotor.cavalier.Backend;
import com.selnotor.cavalier.BackendTest;
import com.selnotor.cavalier.R;
import com.selnotor.cavalier.module.mission.Rider;

import app.gallery.PictureSelector;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

/** Change the head image and change the bound phone with an SMS code; both from the profile. */
@RunWith(RobolectricTestRunner.class)
public class ActivityPersonalProfileTest extends BackendTest {
    /**
     * Must differ from Rider.PHONE so the profile's refreshed text proves the change.
     */
    private static final String NEW_PHONE = "13900000009";
    private String userId;

    @Before
    public void setUp() throws Exception {
        userId = Rider.logIn(backend, true);
    }

    /**
     * Waits until the profile shows the logged-in phone, which confirms its data has loaded before
     * any tap.
     */
    private ActivityPersonalProfile openProfile() throws Exception {
        final ActivityPersonalProfile profile = Robolectric.buildActivity(ActivityPersonalProfile.class).setup().get();
        Backend.waitUntil(() -> Rider.PHONE.equals(text(profile, R.id.iv_contact_way)));
        return profile;
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void pickedPhotoIsUploadedAndBecomesTheHeadImage() throws Exception {
        ActivityPersonalProfile profile = openProfile();
        profile.findViewById(R.id.rl_head_layout).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        picker.findViewById(R.id.tv_select_photo).performClick();
        // The album is started as a plain activity, and its result is answered with a temp file's
        // path.
        Intent album = shadowOf(profile).getNextStartedActivity();
        byte[] jpeg = {(byte) 0xFF, (byte) 0xD8, 7, 8, 9};
        File file = File.createTempFile("head", ".jpg");
        Files.write(file.toPath(), jpeg);
        shadowOf(profile).receiveResult(album, Activity.RESULT_OK,
                new Intent().putExtra(PictureSelector.EXTRA_IMAGE_PATH, file.getPath()));

        // headImage is tested with isEmpty, so the backend must hold a non-null value before the
        // upload.
        Backend.waitUntil(() -> !backend.state.personal(userId).headImage.isEmpty());
        String url = backend.state.personal(userId).headImage;
        // The stored URL's last segment is the upload key, and its bytes must match the picked
        // file exactly.
        assertArrayEquals(jpeg, backend.state.file(url.substring(url.lastIndexOf('/') + 1)).bytes);
        Backend.waitUntil(() -> "头像修改成功".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
    }

    @Test
    public void newPhoneIsBoundWithTheSmsCodeAndShownOnTheProfile() throws Exception {
        ActivityPersonalProfile profile = openProfile();
        profile.findViewById(R.id.rl_contact_way_layout).performClick();
        ActivityPersonalProfileRenewalPhone current = Robolectric.buildActivity(ActivityPersonalProfileRenewalPhone.class,
                shadowOf(profile).getNextStartedActivity()).setup().get();
        assertEquals(Rider.PHONE, text(current, R.id.tv_phone_number));
        // Commit on the current-phone screen opens the screen where the new number is entered.
        current.findViewById(R.id.btn_commit).performClick();
        final ActivityRenewalPhoneNumber renew = Robolectric.buildActivity(ActivityRenewalPhoneNumber.class,
                shadowOf(current).getNextStartedActivity()).setup().get();

        ((TextView) renew.findViewById(R.id.phone_num)).setText(NEW_PHONE);
        renew.findViewById(R.id.get_ide_code).performClick();
        // Codes are kept per phone and purpose, here modify_phone. The test waits for the request
        // to reach the backend before reading the code.
        Backend.waitUntil(() -> backend.state.lastSmsCode(NEW_PHONE, "modify_phone") != null);
        ((TextView) renew.findViewById(R.id.input_identify_code)).setText(backend.state.lastSmsCode(NEW_PHONE, "modify_phone"));
        renew.findViewById(R.id.btn_commit).performClick();

        // After commit, renew and the current-phone screen both finish, and the profile refreshes
        // to the new number.
        Backend.waitUntil(() -> renew.isFinishing());
        assertEquals(NEW_PHONE, backend.state.personal(userId).phone);
        assertEquals(true, current.isFinishing());
        Backend.waitUntil(() -> NEW_PHONE.equals(text(profile, R.id.iv_contact_way)));
    }
}
