/*
 * Realm model for a saved login: phone, password, a last-login flag, and a userId column that
 * SessionManager fills with the session token. Plain getters and setters wrap the public fields,
 * and getAccount returns the same phone value as getPhone.
 */
package app.session.model;

import io.realm.RealmObject;

public class LoginAccount extends RealmObject {

    public LoginAccount() {
    }

    public boolean isLastLogin() {
        return isLastLogin;
    }


    // Queried by name as "isLastLogin".
    public boolean isLastLogin;
    /**
     * SessionManager always writes null here; the token lives in userId instead.
     */
    public String token;
    public String phone;

    public void setToken(String token) {
        this.token = token;
    }

    public void setLastLogin(boolean lastLogin) {
        this.isLastLogin = lastLogin;
    }

    public String getPhone() {
        return phone;
    }

    /** The login account is the phone number (TbbTask reports it as userPhone). */
    public String getAccount() {
        return phone;
    }

    public String getToken() {
        return token;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getPassword() {
        return password;
    }

    /**
     * Stored as received from saveLastLogin; SessionManager encrypts it only when it sends a
     * login.
     */
    public String password;


    public void setUserId(String userId){
        this.userId = userId;
    }
    public String getUserId(){
        return this.userId;
    }



    /**
     * Holds the session token written by SessionManager; clearLastLogin resets it to an empty
     * string.
     */
    public String userId;
}
