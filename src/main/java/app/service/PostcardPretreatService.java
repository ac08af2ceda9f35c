/*
 * Initializer whose pretreat method takes a Postcard and a NavigationCallback2 to report through.
 */
package app.service;

import app.callback.NavigationCallback2;

import app.route.Initializer;

import app.router.Postcard;

@SuppressWarnings({"unused", "WeakerAccess"})
public interface PostcardPretreatService extends Initializer {

    void pretreat(Postcard postcard, NavigationCallback2 callback);
}
