/*
 * Serializable wallet snapshot with private fields behind plain getters and setters that neither
 * check nor convert values. balance, frozen and deposit are long amounts, and created is a flag.
 */
package com.selnotor.cavalier.net.Response;

import java.io.Serializable;

/**
 * 资金账户以及金额的返回
 */

public class WalletInfo implements Serializable{

    /**
     * False by default when the data leaves it out.
     */
    private boolean created;

    private long balance;//可用余额

    private String bankCard;

    private long frozen;//冻结金额

    private String bankName;

    /**
     * A long amount like balance and frozen, with no unit stated here.
     */
    private long deposit;

    /**
     * The is prefix exposes this to bean-style tools as a property named created.
     */
    public boolean isCreated() {
        return created;
    }

    public void setCreated(boolean created) {
        this.created = created;
    }

    public long getBalance() {
        return balance;
    }

    /**
     * Stores any value as given, including negative ones.
     */
    public void setBalance(long balance) {
        this.balance = balance;
    }

    public String getBankCard() {
        return bankCard;
    }

    public void setBankCard(String bankCard) {
        this.bankCard = bankCard;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public long getDeposit() {
        return deposit;
    }

    public void setDeposit(long deposit) {
        this.deposit = deposit;
    }

    public long getFrozen() {
        return frozen;
    }

    public void setFrozen(long frozen) {
        this.frozen = frozen;
    }
}
