/*
 * Initializer with two conversion hooks: Uri to Uri, path String to String.
 */
package app.service;

import android.net.Uri;

import app.route.Initializer;

public interface UriService extends Initializer {

    Uri convertUri(Uri uri);

    String convertPath(String path);

}
