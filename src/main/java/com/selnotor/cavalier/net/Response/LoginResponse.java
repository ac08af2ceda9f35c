/*
 * Login result holding a single token string.
 */
package com.selnotor.cavalier.net.Response;

public class LoginResponse {
    //返回远程token
    public String token;
}
