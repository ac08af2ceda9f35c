// Stand-in for the app's backend (a server that can't be had here): result of an order operation
// (grab / pick / finish). Names and numbers mirror the app's TbbResultCodePB.TbbResultCode, so the
// long-link server can map with TbbResultCode.forNumber(result.number) or valueOf(result.name()).
package com.selnotor.cavalier.server;

public enum OperateResult {
    TBB_SUCCESS(0),
    TBB_FAILURE(1),
    TBB_SERVER_ERROR(2),
    TBB_UNLONGIN(100),
    TBB_UNAUTHED(101),
    TBB_TASK_UN_GETABLE(102),
    TBB_INSUFFICIENT_DEPOSIT(103),
    TBB_FROZEN(104),
    TBB_VERIFY_FAIL(105),
    TBB_VERIFYING(106),
    TBB_NO_USER(107),
    TBB_NO_FUND_ACCOUNT(108),
    TBB_TASK_CANCELED(109),
    TBB_TASK_TOO_MUCH(110);

    public final int number;

    OperateResult(int number) {
        this.number = number;
    }

    public int getNumber() {
        return number;
    }
}
