/*
 * Reports and switches the REST server environment kept in AppConfig. getCurrentServer reduces the
 * configured base URL to host or host:port for display. showSelector lists every environment in a
 * single-choice dialog and stores the one picked. When given a pid, it also ends that separate
 * process so it restarts with the new environment.
 */
package server;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.net.Uri;
import android.os.Process;
import android.widget.Toast;

import com.selnotor.cavalier.app.AppConfig;

import java.util.List;

/**
 * Picks the server among AppConfig's environments (the hidden "server select" button on the
 * login screen).
 */
public final class ServerSelector {

    private ServerSelector() {
    }

    /** host:port of the REST server in use. */
    public static String getCurrentServer() {
        String base = AppConfig.getBaseUrl();
        Uri uri = Uri.parse(base);
        // A base URL that does not parse to a host, such as a bare word, is returned whole.
        if (uri == null || uri.getHost() == null) {
            return base;
        }
        return uri.getPort() > 0 ? uri.getHost() + ":" + uri.getPort() : uri.getHost();
    }

    /**
     * Lists the environments; picking one makes it current and remembers it. The guard service
     * process ({@code remoteServicePid}, when > 0) is ended so that it starts again on the new
     * setting; the long link of this process takes the new address at the next start.
     */
    public static void showSelector(final Activity activity, final int remoteServicePid) {
        final List<AppConfig.Environment> environments = AppConfig.getEnvironments();
        String current = AppConfig.getEnvironment();
        String[] items = new String[environments.size()];
        // Stays -1 when the current environment is not in the list, which leaves every item
        // unchecked.
        int checked = -1;
        for (int i = 0; i < items.length; i++) {
            AppConfig.Environment env = environments.get(i);
            // Each item shows the name and the base URL on two lines; the item's index is what
            // onClick maps back into environments.
            items[i] = env.name + "\n" + env.baseUrl;
            if (env.name.equals(current)) {
                checked = i;
            }
        }
        new AlertDialog.Builder(activity)
                .setTitle("服务器选择")
                .setSingleChoiceItems(items, checked, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        AppConfig.Environment env = environments.get(which);
                        // Picking the environment already in use only closes the dialog; nothing
                        // is stored and no process is killed.
                        if (env.name.equals(AppConfig.getEnvironment())) {
                            return;
                        }
                        AppConfig.setEnvironment(activity, env.name);
                        // The pid check stops the dialog from killing its own process when the
                        // caller passes the current pid.
                        if (remoteServicePid > 0 && remoteServicePid != Process.myPid()) {
                            Process.killProcess(remoteServicePid);
                        }
                        Toast.makeText(activity, env.name + " " + env.baseUrl, Toast.LENGTH_SHORT).show();
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }
}
