/*
 * One withdrawal record with long time and amount and an isFinished flag.
 */
package com.selnotor.cavalier.net.Response;

public class WithdrawInfo {
  public long time;

  public boolean isFinished;

  public String desc;

  public long amount;
}
