/*
 * One page of WithdrawInfo records with pageNo and pageSize.
 */
package com.selnotor.cavalier.net.Response;

import java.util.List;

public class WithdrawResponse {
   public List<WithdrawInfo> list;

    public int pageNo;

    public int pageSize;
}
