/*
 * Image list returned as a plain String array, null if absent.
 */
package com.selnotor.cavalier.net.Response;

public class StoreImages {
    public String[] list;
}
