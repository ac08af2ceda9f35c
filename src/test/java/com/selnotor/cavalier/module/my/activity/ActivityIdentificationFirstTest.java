/*
 * Drives real-name certification through Robolectric against the backend that BackendTest holds,
 * starting from a logged-in rider whose status is INIT. The first test goes through the whole
 * loop. It opens the form from the "me" tab's identification row, fills it, picks both card photos
 * and submits. It then reads back what the backend stored, follows the row to the result screen,
 * sets the status to FAIL to see the reason, and retries into a prefilled form. The second test
 * shows that a missing or rejected ID number stops the submit on the form, and the stored status
 * stays INIT.
 */
package com.selnotor.cavalier.module.my.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selnotor.cavalier.Backend;
import com.selnotor.cavalier.BackendTest;
import com.selnotor.cavalier.R;
import com.selnotor.cavalier.module.mission.Rider;
import com.selnotor.cavalier.module.mission.activity.ActivityMain;
import com.selnotor.cavalier.net.Response.CertificationInfoResponse;
import com.selnotor.cavalier.view.ViewSimpleInputTable;

import app.util.RiderStatusUtil;
import app.gallery.PictureSelector;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

/** Real-name certification: the form, its upload and submit, the result and failed screens, retry. */
@RunWith(RobolectricTestRunner.class)
public class ActivityIdentificationFirstTest extends BackendTest {
    /**
     * ID number typed into the form, later compared with the backend's held certification and with
     * the retry form's prefilled field.
     */
    private static final String ID_NO = "11010519491231002X";
    private String userId;

    @Before
    public void setUp() throws Exception {
        // Every test starts logged in with rider status INIT and an empty reason, so the "me" row
        // shows the not-certified text and leads to the form.
        userId = Rider.logIn(backend, true);
        backend.state.setRiderStatus(userId, "INIT", "");
    }

    /** What the user's status opens, as the "me" tab's identification row does. */
    private Intent screenFor(String status) {
        // startIdentification is called from a plain host activity, and the intent it started is
        // read from the host's shadow rather than launched. Tests then build the target screen
        // themselves from that intent.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        RiderStatusUtil.startIdentification(host, status);
        return shadowOf(host).getNextStartedActivity();
    }

    /**
     * Sets the text of a ViewSimpleInputTable field on the form through its setTitle.
     */
    private static void fill(Activity form, int id, String text) {
        ((ViewSimpleInputTable) form.findViewById(id)).setTitle(text);
    }

    /** Taps a card area and hands back the picked photo as the picker's result would. */
    private static void pickPhoto(ActivityIdentificationFirst form, int area, byte[] jpeg) throws Exception {
        // The form gets a file path, not bytes, through the PictureSelector extra, so the bytes
        // are written to a temp file first.
        File file = File.createTempFile("idcard", ".jpg");
        Files.write(file.toPath(), jpeg);
        // The click picks which card area the next result fills, so it must come before the
        // result. onActivityResult is then called directly with request code 1 and RESULT_OK.
        form.findViewById(area).performClick();
        form.onActivityResult(1, Activity.RESULT_OK, new Intent().putExtra(PictureSelector.EXTRA_IMAGE_PATH, file.getPath()));
    }

    /** The status the "me" tab's identification row shows. */
    private static String rowStatus(Activity main) {
        // Reads child 1 of the identification row as a TextView, so the row's layout must keep its
        // status text at that index.
        return ((TextView) ((ViewGroup) main.findViewById(R.id.tableView_identification)).getChildAt(1)).getText().toString();
    }

    @Test
    public void submitsFormWithBothPhotosThenResultFailedAndRetry() throws Exception {
        // Child 2 of the bottom bar is the "me" tab. The wait needs both the tab's views to exist
        // and the row to show the INIT text.
        final ActivityMain main = Robolectric.buildActivity(ActivityMain.class).setup().get();
        ((ViewGroup) main.findViewById(R.id.bottomBar)).getChildAt(2).performClick();
        Backend.waitUntil(() -> main.findViewById(R.id.tv_phone) != null && "未认证".equals(rowStatus(main)));
        main.findViewById(R.id.tableView_identification).performClick();
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(ActivityIdentificationFirst.class.getName(), open.getComponent().getClassName());
        final ActivityIdentificationFirst form = Robolectric.buildActivity(ActivityIdentificationFirst.class, open).setup().get();
        fill(form, R.id.vst_real_name, "张三");
        fill(form, R.id.vst_identify_auth, ID_NO);
        fill(form, R.id.vst_phone_number, "13800000000");
        // FF D8 opens a JPEG stream. The third byte (1 here, 3 below) is the only difference
        // between the two photos, which lets the upload asserts tell them apart.
        pickPhoto(form, R.id.rl_idcard_behind, new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2});
        pickPhoto(form, R.id.rl_idcard_back, new byte[]{(byte) 0xFF, (byte) 0xD8, 3, 4});
        form.findViewById(R.id.etv_commit).performClick();
        // The form finishing is the sign that the upload and submit round trip is complete.
        Backend.waitUntil(() -> form.isFinishing());

        CertificationInfoResponse held = backend.state.certification(userId);
        assertEquals("APPLY", held.riderStatus);
        assertEquals("张三", held.realName);
        assertEquals(ID_NO, held.idCardNo);
        // Each stored image URL ends in the upload's key, so the part after the last slash looks
        // up its bytes. For example, a URL ending in /files/abc gives abc.
        String front = held.idCardImageFront.substring(held.idCardImageFront.lastIndexOf('/') + 1);
        String back = held.idCardImageBack.substring(held.idCardImageBack.lastIndexOf('/') + 1);
        // Byte 3 lands in the back image and byte 1 in the front image, so the rl_idcard_behind
        // area fills idCardImageFront.
        assertEquals(3, backend.state.file(back).bytes[2]);
        assertEquals(1, backend.state.file(front).bytes[2]);

        // After submit the backend status is APPLY, and the row changes to the in-review text.
        // Only then does tapping it open the result screen.
        Backend.waitUntil(() -> "认证中".equals(rowStatus(main)));
        main.findViewById(R.id.tableView_identification).performClick();
        final ActivityCertificationResult result = Robolectric.buildActivity(ActivityCertificationResult.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        Backend.waitUntil(() -> "认证信息审核中，请耐心等待".equals(text(result, R.id.tv_identify_result_des)));

        // The status is changed on the backend directly. The failed screen is built from what
        // startIdentification opens for FAIL, not from the row.
        backend.state.setRiderStatus(userId, "FAIL", "身份证照片不清晰");
        final ActivityCertificationFailed failed = Robolectric.buildActivity(ActivityCertificationFailed.class, screenFor("FAIL")).setup().get();
        Backend.waitUntil(() -> "身份证照片不清晰".equals(text(failed, R.id.tv_failed_reason)));
        failed.findViewById(R.id.etv_retry_commit).performClick();
        // Retry starts a new form, which must come back prefilled with the held name and ID
        // number.
        ActivityIdentificationFirst again = Robolectric.buildActivity(ActivityIdentificationFirst.class,
                shadowOf(failed).getNextStartedActivity()).setup().get();
        assertEquals("张三", ((ViewSimpleInputTable) again.findViewById(R.id.vst_real_name)).getText());
        assertEquals(ID_NO, ((ViewSimpleInputTable) again.findViewById(R.id.vst_identify_auth)).getText());
    }

    /**
     * Reads a TextView's text on a screen as a String.
     */
    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void emptyOrMalformedIdNumberIsRefusedBeforeAnyCall() throws Exception {
        // The ID field is left empty, while every other input and both photos are supplied.
        ActivityIdentificationFirst form = Robolectric.buildActivity(ActivityIdentificationFirst.class, screenFor("INIT")).setup().get();
        fill(form, R.id.vst_real_name, "张三");
        fill(form, R.id.vst_phone_number, "13800000000");
        pickPhoto(form, R.id.rl_idcard_behind, new byte[]{1});
        pickPhoto(form, R.id.rl_idcard_back, new byte[]{2});
        form.findViewById(R.id.etv_commit).performClick();
        // With the ID empty, commit paints that field's hint in color_fb4e23 instead of
        // submitting.
        assertEquals(form.getColor(R.color.color_fb4e23),
                ((TextView) form.findViewById(R.id.vst_identify_auth).findViewById(R.id.et_title)).getCurrentHintTextColor());

        // A number of full length that the form still refuses, so the check goes past emptiness.
        fill(form, R.id.vst_identify_auth, "110105194912310021");
        form.findViewById(R.id.etv_commit).performClick();
        assertEquals("请输入正确的身份证号", ShadowToast.getTextOfLatestToast());
        // Idling the main looper for a second lets any delayed work run before the test checks
        // that nothing finished and nothing reached the backend.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        assertFalse(form.isFinishing());
        assertEquals("INIT", backend.state.riderStatus(userId));
    }
}
