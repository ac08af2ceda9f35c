/*
 * Empty request body type with no fields to send.
 */
package com.selnotor.cavalier.net.Request;

public class WalletInfoRequest {

}
