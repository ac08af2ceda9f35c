/*
 * Initializer whose process method handles a Postcard together with a Context.
 */
package app.service;

import android.content.Context;

import app.route.Initializer;

import app.router.Postcard;

@SuppressWarnings({"unused", "WeakerAccess"})
public interface ContextPostcardService extends Initializer {

    void process(Context context, Postcard postcard);
}
