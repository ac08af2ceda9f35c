/*
 * An immutable value holding an order number, an integer result code, and a start and end time,
 * with a constant for each known code. resultName turns a code into its constant's name, and
 * toString uses it to print a readable result.
 */
package app.event;

public class OrderOperationResult {
  public static final int SUCCESS = 0;
  public static final int FAILURE = 1;
  public static final int SERVER_ERROR = 2;
  /**
   * Codes 100 to 110 follow the general range 0 to 2; no constant uses 108, so resultName(108)
   * gives UN_KNOWN.
   */
  public static final int UNLONGIN = 100;
  public static final int UNAUTHED = 101;
  public static final int TASK_UN_GETABLE = 102;
  public static final int INSUFFICIENT_DEPOSIT = 103;
  public static final int FROZEN = 104;
  public static final int VERIFY_FAIL = 105;
  public static final int VERIFYING = 106;
  public static final int NO_USER = 107;
  public static final int TASK_CANCELED = 109;
  public static final int TASK_TOO_MUCH = 110;

  public final String orderNo;
  public final int resultCode;
  /**
   * Both times are stored, but toString prints neither.
   */
  public final long startTime;
  public final long endTime;

  public OrderOperationResult(String orderNo, int resultCode, long startTime, long endTime) {
    this.orderNo = orderNo;
    this.resultCode = resultCode;
    this.startTime = startTime;
    this.endTime = endTime;
  }

  /**
   * Maps each listed code to its constant's name; any other value, such as -1 or 108, falls
   * through the switch to UN_KNOWN instead of throwing.
   */
  public static String resultName(int resultCode) {
    switch (resultCode) {
      case SUCCESS:
        return "SUCCESS";
      case FAILURE:
        return "FAILURE";
      case SERVER_ERROR:
        return "SERVER_ERROR";
      case UNLONGIN:
        return "UNLONGIN";
      case UNAUTHED:
        return "UNAUTHED";
      case TASK_UN_GETABLE:
        return "TASK_UN_GETABLE";
      case INSUFFICIENT_DEPOSIT:
        return "INSUFFICIENT_DEPOSIT";
      case FROZEN:
        return "FROZEN";
      case VERIFY_FAIL:
        return "VERIFY_FAIL";
      case VERIFYING:
        return "VERIFYING";
      case NO_USER:
        return "NO_USER";
      case TASK_CANCELED:
        return "TASK_CANCELED";
      case TASK_TOO_MUCH:
        return "TASK_TOO_MUCH";
    }
    return "UN_KNOWN";
  }

  @Override
  public String toString() {
    return "EventOrderOperationResult{" +
        "orderNo='" + orderNo + '\'' +
        ", resultCode=" + resultName(resultCode) +
        '}';
  }
}
