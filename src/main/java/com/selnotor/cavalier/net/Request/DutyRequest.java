/*
 * Request body whose isOnDuty flag is set by the constructor argument.
 */
package com.selnotor.cavalier.net.Request;

public class DutyRequest {
   public DutyRequest(boolean onDuty) {
       isOnDuty = onDuty;
   }

   public boolean isOnDuty;
}
