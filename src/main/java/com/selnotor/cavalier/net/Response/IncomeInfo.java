/*
 * One ledger record with long amount and createTime plus text fields.
 */
package com.selnotor.cavalier.net.Response;

public class IncomeInfo {
   public long amount;

   public String desc;

    public long createTime;

    public String remark;

    //true:收入  false：支出
    public boolean positive;
}
