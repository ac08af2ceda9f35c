/*
 * Serializable image reference stored as a URI string; equality compares those strings, so Photo
 * objects built separately for the same file match in selection lists.
 */
package app.picker.model;

import android.net.Uri;
import android.text.TextUtils;

import java.io.Serializable;

public class Photo implements Serializable {
    private String photoPath;

    public Uri getUri() {
        // The stored string is parsed anew on each call.
        return Uri.parse(photoPath);
    }

    public void setUri(Uri uri) {
        this.photoPath = uri.toString();
    }

    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }

        if (o instanceof Photo) {
            Photo other = (Photo) o;
            if (other != null) {
                return TextUtils.equals(other.getUri().toString(), getUri().toString());
            }
        }
        return false;
    }
}
