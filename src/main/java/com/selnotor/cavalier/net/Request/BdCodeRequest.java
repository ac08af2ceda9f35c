/*
 * Request body carrying one bd string field, assigned directly.
 */
package com.selnotor.cavalier.net.Request;

public class BdCodeRequest {
    public String bd;
}
