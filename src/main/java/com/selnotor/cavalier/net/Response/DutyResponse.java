/*
 * Empty response type with no fields.
 */
package com.selnotor.cavalier.net.Response;

public class DutyResponse {
}
