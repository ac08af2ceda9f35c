/*
 * The presenter hands the screen a recharge amount as a long and the full recharge info object.
 */
package app.view;

import com.selnotor.cavalier.net.Response.RechargeInfo;

import app.contract.BaseView;

/**
 * View contract between RechargePresenter and ActivityRecharge.
 */
public interface RechargeView extends BaseView {

    void showRechargeAmount(long rechargeAmount);

    void onRechargeInfo(RechargeInfo rechargeInfo);
}
