/*
 * Drives a recharge screen. It works out how much more must be paid for a chosen option from the
 * current deposit, asks the server for a recharge order, and then runs the payment through
 * AlipayHelper. The wallet-info and order requests go through ApiSubscriber like the other
 * presenters. The payment step is its own Rx chain whose Disposable is kept in disposables, so
 * onDestroy can cancel it. The Activity passed to requestRecharge is held by that chain until the
 * payment call returns.
 */
package app.wallet;

import android.app.Activity;
import android.text.TextUtils;

import com.selnotor.cavalier.app.CavalierApplication;
import com.selnotor.cavalier.net.Request.RechargeRequest;
import com.selnotor.cavalier.net.Request.WalletInfoRequest;
import com.selnotor.cavalier.net.Response.RechargeInfo;
import com.selnotor.cavalier.net.Response.WalletInfo;
import com.selnotor.cavalier.net.RetrofitApi;
import com.selnotor.common.network.ConsumerThrowable;
import com.selnotor.common.network.exception.ExceptionHandle;

import app.base.BasePresenter;
import app.net.ApiSubscriber;
import app.net.RxTransformers;
import app.util.AlipayHelper;
import app.view.RechargeView;
import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

public class RechargePresenter extends BasePresenter<RechargeView> {
    private RetrofitApi api;
    /**
     * Holds only the payment chains; the ApiSubscriber requests are not added here.
     */
    private final CompositeDisposable disposables;

    RechargePresenter(RetrofitApi api) {
        this.api = api;
        this.disposables = new CompositeDisposable();
    }

    /**
     * Only the option strings "100" and "500" are recognised; an empty string or any other value
     * leaves the view unchanged.
     */
    public void selectRechargeAmount(long deposit, String amount) {
        if (!TextUtils.isEmpty(amount)) {
            // required deposit for the chosen option
            switch (amount) {
                case "100":
                    updateRechargeShortfall(deposit, 10000L);
                    break;
                case "500":
                    updateRechargeShortfall(deposit, 50000L);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Shows the part of required not yet covered by deposit, never below zero. Example: deposit
     * 3000 with required 10000 shows 7000; deposit 60000 with required 50000 shows 0.
     */
    private void updateRechargeShortfall(long deposit, long required) {
        if (deposit >= required) {
            getView().showRechargeAmount(0L);
        } else {
            getView().showRechargeAmount(required - deposit);
        }
    }

    /**
     * Fetches the current deposit first, so the shortfall is computed from server data; an empty
     * amount sends no request.
     */
    public void loadDepositAndCheck(final String amount) {
        if (!TextUtils.isEmpty(amount)) {
            this.api.loadWalletInfo(CavalierApplication.getToken(), new WalletInfoRequest()).compose(RxTransformers.applySchedulers()).subscribe(new ApiSubscriber(this, true) {
                public void onWalletInfo(WalletInfo walletInfo) {
                    if (getView() != null && walletInfo != null) {
                        selectRechargeAmount(walletInfo.getDeposit(), amount);
                    }
                }

                @Override
                public void onNext(Object response) {
                    onWalletInfo((WalletInfo) response);
                }

                @Override
                public boolean onError(ExceptionHandle.ResponseThrowable responseThrowable) {
                    if (getView() != null) {
                        getView().handleError(responseThrowable);
                        getView().showToast(responseThrowable.message);
                    }
                    return false;
                }
            });
        }
    }

    public void requestRecharge(final Activity activity, double amount, String payChannel) {
        this.api.requestRecharge(CavalierApplication.getToken(), new RechargeRequest(amount, payChannel)).compose(RxTransformers.applySchedulers()).subscribe(new ApiSubscriber(this, true) {
            // The order is handed to processPayment only when a view is still attached and a body
            // arrived.
            public void onRechargeInfo(RechargeInfo rechargeInfo) {
                if (getView() != null && rechargeInfo != null) {
                    processPayment(activity, rechargeInfo);
                }
            }

            @Override
            public void onNext(Object response) {
                onRechargeInfo((RechargeInfo) response);
            }

            @Override
            public boolean onError(ExceptionHandle.ResponseThrowable responseThrowable) {
                if (getView() != null) {
                    getView().showToast(responseThrowable.message);
                }
                return false;
            }
        });
    }

    private void processPayment(final Activity activity, RechargeInfo rechargeInfo) {
        // The earliest subscribeOn decides where subscription happens, so the map's pay call runs
        // on the io scheduler, while accept runs wherever applySchedulers sends results.
        this.disposables.add(Observable.just(rechargeInfo).subscribeOn(Schedulers.io()).map(new Function<RechargeInfo, RechargeInfo>() {
            @Override
            public RechargeInfo apply(RechargeInfo rechargeInfo) throws Exception {
                AlipayHelper.handlePayResult(AlipayHelper.pay(activity, rechargeInfo.aliPayInfo), rechargeInfo);
                return rechargeInfo;
            }
        }).compose(RxTransformers.applySchedulers()).subscribe(new Consumer<RechargeInfo>() {
            @Override
            public void accept(RechargeInfo rechargeInfo) throws Exception {
                if (getView() != null && rechargeInfo != null) {
                    // Any result description is toasted, but only resultCode "0" reports the
                    // recharge to the view.
                    if (!TextUtils.isEmpty(rechargeInfo.resultDesc)) {
                        getView().showToast(rechargeInfo.resultDesc);
                    }
                    if ("0".equals(rechargeInfo.resultCode)) {
                        getView().onRechargeInfo(rechargeInfo);
                    }
                }
            }
        }, new ConsumerThrowable() {
            @Override
            public void errorMsg(String message) {
                if (getView() != null) {
                    getView().showToast(message);
                }
            }
        }));
    }

    /**
     * dispose cancels any payment still running; a CompositeDisposable that has been disposed also
     * disposes at once whatever is added to it later.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.disposables.dispose();
        this.disposables.clear();
    }
}
