/*
 * Marker extending Initializer with no methods of its own.
 */
package app.service;

import app.route.Initializer;

@SuppressWarnings("unused")
public interface ProviderService extends Initializer {
}
