/*
 * Request body carrying only an onDuty flag, false unless assigned.
 */
package com.selnotor.cavalier.net.Request;

public class ChargeBackRequest {

  public boolean onDuty;

}
