package app.session.model;

import io.realm.RealmObject;
import io.realm.e_2;
import io.realm.internal.RealmObjectProxy;

public class LoginAccount extends RealmObject implements e_2 {

    public LoginAccount() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    @Override
    public boolean a() {
        return isLastLogin;
    }


    // Queried by name as "isLastLogin".
    public boolean isLastLogin;
    public String token;
    public String phone;

    public void setToken(String token) {
        this.token = token;
    }

    @Override
    public void a(boolean lastLogin) {
        this.isLastLogin = lastLogin;
    }

    @Override
    public String ae_() {
        return phone;
    }

    @Override
    public String b() {
        return token;
    }

    @Override
    public void b(String phone) {
        this.phone = phone;
    }

    @Override
    public void c(String password) {
        this.password = password;
    }

    @Override
    public String d() {
        return password;
    }

    public String password;


    @Override
    public void d(String userId){
        this.userId = userId;
    }
    @Override
    public String e(){
        return this.userId;
    }



    public String userId;
}
