/*
 * Empty class with no fields or methods.
 */
package com.selnotor.longlink.event;

public class TokenInvalid {
}
