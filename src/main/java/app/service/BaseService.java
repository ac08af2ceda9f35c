/*
 * Marker extending Initializer; adds nothing beyond init(Context).
 */
package app.service;

import app.route.Initializer;

public interface BaseService  extends Initializer{

}
