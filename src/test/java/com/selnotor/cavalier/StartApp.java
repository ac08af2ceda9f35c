/*
 * Runs the app end to end against a live backend. It opens the launcher activity, and on each of
 * up to five steps it fills and submits the login form if the screen has one, waits for the screen
 * to finish, and opens the activity that screen started next. A screen that stays open ends the
 * walk, and the last screen's class and visible texts are printed.
 */
package com.selnotor.cavalier;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * The README's start command (not part of the test run): starts the backend replacement on loopback,
 * then runs the app from its manifest under Robolectric, launcher first, following the app's own flow.
 * Where the flow shows the login screen it logs in as the user would, with -Dphone/-Dpassword
 * (the seeded rider by default). It prints each screen it reaches and what the last one shows.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @BeforeClass
    public static void pointAppAtBackend() throws Exception {
        Backend.pointAppHere();
    }

    @Test
    public void start() throws Exception {
        Backend backend = new Backend();
        try {
            System.out.println("backend: " + backend.rest.baseUrl() + " and " + backend.longLink.url());
            Application app = RuntimeEnvironment.getApplication();
            System.out.println("application: " + app.getClass().getName());
            // the user accepts the permission dialog
            shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.CAMERA, Manifest.permission.READ_PHONE_STATE);
            Activity screen = open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
            // Five steps bound the walk even if screens keep starting one another.
            for (int step = 0; step < 5; step++) {
                final Activity current = screen;
                if (current.findViewById(R.id.login_button) != null) {
                    ((TextView) current.findViewById(R.id.login_phone_num)).setText(System.getProperty("phone", "13800000000"));
                    ((TextView) current.findViewById(R.id.login_password)).setText(System.getProperty("password", "abc12345"));
                    current.findViewById(R.id.login_button).performClick();
                }
                try {
                    // A screen that never finishes makes waitUntil throw after 30 s, and catching
                    // that AssertionError ends the walk instead of failing the run.
                    Backend.waitUntil(() -> current.isFinishing());
                } catch (AssertionError stayed) {
                    break;
                }
                screen = open(shadowOf(current).getNextStartedActivity());
            }
            System.out.println("reached: " + screen.getClass().getSimpleName());
            System.out.println("it shows: " + texts(screen.getWindow().getDecorView()));
        } finally {
            backend.stop();
        }
    }

    private static Activity open(Intent intent) throws Exception {
        // Needs an explicit intent whose component is an Activity subclass; a null intent or
        // component throws NullPointerException, and any other class throws ClassCastException.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() drives the activity through create, start and resume until it is visible, and
        // only then returns it.
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        System.out.println("screen: " + type.getSimpleName());
        return activity;
    }

    private static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        // Walks depth first in child order: a view that is not VISIBLE drops its whole subtree,
        // and only non-empty TextView texts are kept, which includes button labels because Button
        // extends TextView.
        if (view.getVisibility() != View.VISIBLE) {
            return out;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }
}
