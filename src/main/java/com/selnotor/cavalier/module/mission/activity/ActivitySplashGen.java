/*
 * Holds the four Android permissions the splash screen asks for and turns a grant into a call to
 * ActivitySplash.leaveSplashAfterDelay.
 */
package com.selnotor.cavalier.module.mission.activity;

/**
 * 权限动态生成器类.
 */
public final class ActivitySplashGen
{

    private String[] mPermissions =
    {
        "android.permission.WRITE_EXTERNAL_STORAGE",
        "android.permission.ACCESS_FINE_LOCATION",
        "android.permission.CAMERA",
        "android.permission.READ_PHONE_STATE"
    };

    public void allGranted(ActivitySplash receiver)
    {
        receiver.leaveSplashAfterDelay();
    }

    public String[] getPermissions()
    {
        return mPermissions;
    }

    public void doGranted(ActivitySplash receiver, String permission)
    {
        // Only the one matching string calls allGranted; any other permission name falls through
        // the switch and has no effect.
        switch (permission)
        {
            case "me.boqin.permission":
            {
                allGranted(receiver);
                break;
            }
        }
    }

}
