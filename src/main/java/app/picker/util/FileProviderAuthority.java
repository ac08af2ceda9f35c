package app.picker.util;

/**
 * FileProvider authority derived from the current process name.
 */

public class FileProviderAuthority {
    public static String getAuthority() {
        // The authority is the process name with ".provider" added, so it must match the
        // FileProvider declared for that name.
        return ProcessHelper.getProcessName() + ".provider";
    }
}
