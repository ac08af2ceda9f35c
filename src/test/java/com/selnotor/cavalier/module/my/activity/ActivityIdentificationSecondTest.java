/*
 * Exercises vehicle certification on a screen reached through its ARouter route rather than from a
 * menu. The backend is first seeded with an earlier driver application that carries a plate and a
 * FAIL status. The form must then show that held plate, offer the car types the server lists, take
 * both licence photos through the picker dialog and submit. The backend's held certification is
 * then checked for APPLY, the new plate, the chosen type and the uploaded bytes.
 */
package com.selnotor.cavalier.module.my.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.NumberPicker;

import com.selnotor.cavalier.Backend;
import com.selnotor.cavalier.BackendTest;
import com.selnotor.cavalier.R;
import com.alibaba.android.arouter.launcher.ARouter;
import com.selnotor.cavalier.module.mission.Rider;
import com.selnotor.cavalier.net.Request.ApplyRequest;
import com.selnotor.cavalier.net.Response.CertificationInfoResponse;
import com.selnotor.cavalier.view.ViewSimpleInputTable;

import app.gallery.PictureSelector;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;

/** Vehicle certification, opened by its route: the held one is shown; plate, a car type from the server's list, both licence photos, submitted as driver. */
@RunWith(RobolectricTestRunner.class)
public class ActivityIdentificationSecondTest extends BackendTest {
    private String userId;

    @Before
    public void setUp() throws Exception {
        // Only a login here, with no rider status set, because the test seeds its own driver
        // application.
        userId = Rider.logIn(backend, true);
    }

    /** Taps a licence area, chooses the album in the picker and hands back the photo as its result. */
    private static void pickPhoto(ActivityIdentificationSecond form, int area, byte[] jpeg) throws Exception {
        File file = File.createTempFile("licence", ".jpg");
        Files.write(file.toPath(), jpeg);
        shadowOf(Looper.getMainLooper()).idle(); // the tap debouncer re-arms on the main looper
        form.findViewById(area).performClick();
        // Tapping a licence area opens a dialog, and tv_select_photo starts the album.
        // receiveResult is paired with that started intent, so the form sees its own request code.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_select_photo).performClick();
        shadowOf(form).receiveResult(shadowOf(form).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putExtra(PictureSelector.EXTRA_IMAGE_PATH, file.getPath()));
    }

    /**
     * Upload key of a stored image URL: the text after its last slash.
     */
    private String fileBehind(String url) {
        return url.substring(url.lastIndexOf('/') + 1);
    }

    @Test
    public void submitsPlateChosenCarTypeAndBothLicences() throws Exception {
        // The earlier application reuses the held real name and ID number and adds a plate.
        // Setting driver status FAIL gives the form a held certification to show.
        CertificationInfoResponse held = backend.state.certification(userId);
        ApplyRequest earlier = new ApplyRequest();
        earlier.applyType = "driver";
        earlier.realName = held.realName;
        earlier.idCardNo = held.idCardNo;
        earlier.carNumber = "浙A00001";
        backend.state.apply(userId, earlier);
        backend.state.setDriverStatus(userId, "FAIL", "车牌不清");

        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ARouter.getInstance().build("/rider/idfSecond").navigation(host);
        // The route only starts an intent on the host, and the form is built from that intent.
        final ActivityIdentificationSecond form = Robolectric.buildActivity(ActivityIdentificationSecond.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        final ViewSimpleInputTable plate = (ViewSimpleInputTable) form.findViewById(R.id.vst_plate_number);
        // The plate field fills asynchronously from the held certification, so the test waits
        // before overwriting it.
        Backend.waitUntil(() -> "浙A00001".equals(plate.getText()));
        plate.setTitle("浙A12345");
        // The tap target is the car type row's inner rl_root, which opens the car type dialog.
        form.findViewById(R.id.vst_car_type).findViewById(R.id.rl_root).performClick();
        Dialog carTypes = ShadowDialog.getLatestDialog();
        final NumberPicker wheel = (NumberPicker) carTypes.findViewById(R.id.picker);
        // The wheel has no displayed values until the server's list arrives, and its order must
        // match the server's.
        Backend.waitUntil(() -> wheel.getDisplayedValues() != null);
        assertArrayEquals(new String[]{"摩托车", "汽车", "三轮车"}, wheel.getDisplayedValues());
        // Index 1 of the displayed values is 汽车, which is the carType asserted after submit.
        wheel.setValue(1);
        carTypes.findViewById(R.id.tv_confirm).performClick();
        // The third bytes 5 and 6 separate the driver licence from the vehicle licence in the
        // asserts below.
        pickPhoto(form, R.id.rl_driver_licence, new byte[]{(byte) 0xFF, (byte) 0xD8, 5});
        pickPhoto(form, R.id.rl_driving_licence, new byte[]{(byte) 0xFF, (byte) 0xD8, 6});
        // Lets the tap debouncer re-arm before commit, as pickPhoto does before each area tap.
        shadowOf(Looper.getMainLooper()).idle();
        form.findViewById(R.id.etv_commit).performClick();
        Backend.waitUntil(() -> form.isFinishing());

        held = backend.state.certification(userId);
        // The held driver status moves from FAIL to APPLY, which shows that the submit went
        // through as a driver application.
        assertEquals("APPLY", held.driverStatus);
        assertEquals("浙A12345", held.carNumber);
        assertEquals("汽车", held.carType);
        assertEquals(5, backend.state.file(fileBehind(held.driverLicenceImage)).bytes[2]);
        assertEquals(6, backend.state.file(fileBehind(held.carLicenceImage)).bytes[2]);
    }
}
