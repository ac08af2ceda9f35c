/*
 * One page of IncomeInfo records with its pageNo and pageSize.
 */
package com.selnotor.cavalier.net.Response;

import java.util.List;

public class IncomeInfoResponse {
   public List<IncomeInfo> list;

   public int pageNo;

   public int pageSize;

}
