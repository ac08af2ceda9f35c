/*
 * A plain data holder for the fields of a push notice's params JSON, with a getter and setter each
 * and no logic.
 */
package com.selnotor.cavalier.net.Response;

/**
 * The params of a push notice: {@code id} of a public notice, {@code success} (1 = yes) of an
 * order-switch / certification notice.
 */
public class AuthParamsBean {

    private String id;
    /**
     * A primitive that defaults to 0 when never set, which is not the 1 of a successful notice.
     */
    private int success;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getSuccess() {
        return success;
    }

    public void setSuccess(int success) {
        this.success = success;
    }
}
