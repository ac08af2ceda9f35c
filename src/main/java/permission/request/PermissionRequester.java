/*
 * Requests runtime permissions for an activity, using a companion class found by reflection under
 * the activity's class name plus "Gen". The permission list comes from the companion's
 * getPermissions, and the request runs through a PermissionFragment attached to the activity. Each
 * grant the fragment reports is forwarded to the companion's doGranted. Denials are ignored, and
 * buildLabel returns null. The companion is loaded and instantiated anew on every reflective call,
 * so it needs an accessible no-argument constructor. If it or its methods cannot be found, the
 * error is printed and the request or notification is dropped.
 */
package permission.request;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;

import permission.PermissionFragment;
import permission.PermissionFragment.PermissionCallback;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;

public class PermissionRequester {

    /**
     * Same as the two-argument form with needRationale set to true.
     */
    public static void requestPermissions(Activity activity) {
        requestPermissions(activity, true);
    }

    public static void requestPermissions(final Activity activity, boolean needRationale) {
        // A new callback is built per request and captures this activity, so grants are routed
        // back to the companion of the activity that asked.
        PermissionCallback callback = new PermissionCallback() {
            @Override
            public void onGranted(String permission) {
                notifyGranted(activity, permission);
            }

            @Override
            public void onDenied(String permission) {
            }

            @Override
            public String buildLabel(List<String> permissions) {
                return null;
            }
        };

        String[] permissions = loadPermissions(activity);
        // Null means the companion class was missing or reflection failed; in that case no
        // fragment is attached and nothing is requested.
        if (permissions != null) {
            dispatchRequest(activity, permissions, callback, needRationale);
        }
    }

    private static void dispatchRequest(Activity activity, String[] permissions, PermissionCallback callback, boolean needRationale) {
        requestWithFragment(activity, permissions, callback, needRationale);
    }

    private static void requestWithFragment(Activity activity, String[] permissions, PermissionCallback callback, boolean ask) {
        FragmentManager fm = activity.getFragmentManager();
        // One fragment is reused under a fixed tag, so a later request replaces the callback an
        // earlier request installed.
        Fragment f = fm.findFragmentByTag("PERMISSION_TAG");
        if (f == null) {
            f = new PermissionFragment();
            fm.beginTransaction().add(f, "PERMISSION_TAG").commitAllowingStateLoss();
            // Runs the add at once, so the fragment is attached before request is called on it;
            // commitAllowingStateLoss lets the add go ahead even after the activity has saved its
            // state.
            fm.executePendingTransactions();
        }
        // Another fragment already holding this tag is left alone and no request is made.
        if (f instanceof PermissionFragment) {
            ((PermissionFragment) f).setCallback(callback);
            ((PermissionFragment) f).request(permissions, ask);
        }
    }

    private static String[] loadPermissions(Activity activity) {
        String[] permissions = null;
        Class cl = loadGeneratedClass(activity);
        if (cl != null) {
            try {
                Method method = null;
                // getMethod finds only public methods. The result is cast to String[], and a
                // failed cast is not among the exceptions caught here.
                method = cl.getMethod("getPermissions");
                permissions = (String[]) method.invoke(cl.newInstance());
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InstantiationException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        }
        return permissions;
    }

    private static void notifyGranted(Activity activity, String permission) {
        Class cl = loadGeneratedClass(activity);
        if (cl != null) {
            try {
                Method method = null;
                // The parameter types are looked up with the activity's exact runtime class, so
                // doGranted must declare that class itself, not a supertype.
                method = cl.getMethod("doGranted", activity.getClass(), String.class);
                method.invoke(cl.newInstance(), activity, permission);
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InstantiationException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        }
    }

    // Looks up the generated companion class named after the activity with a "Gen" suffix.
    private static Class loadGeneratedClass(Activity activity) {
        Class cl = null;
        try {
            cl = Class.forName(activity.getClass().getName() + "Gen");
        } catch (ClassNotFoundException e) {
            // A missing companion is only logged. The null result makes both callers skip their
            // reflective call.
            e.printStackTrace();
        }
        return cl;
    }
}
