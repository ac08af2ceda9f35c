/*
 * Keeps the push-voice switch in step between the server and the app's DutySettings. isPushVoiceOn
 * reads only the local setting. setPushVoiceEnabled sends the new state and, once the server
 * answers, writes the local setting and updates the VoiceSettingView.
 */
package app.account2;

import com.selnotor.cavalier.app.CavalierApplication;
import com.selnotor.cavalier.net.Request.PushVoiceRequest;
import com.selnotor.cavalier.net.RetrofitApi;
import com.selnotor.common.network.exception.ExceptionHandle;

import app.base.BasePresenter;
import app.net.ApiSubscriber;
import app.util.DutySettings;
import app.view.VoiceSettingView;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class VoiceSettingPresenter extends BasePresenter<VoiceSettingView> {

    private DutySettings settings;

    private RetrofitApi api;

    public VoiceSettingPresenter(RetrofitApi api) {
        // The settings object is fetched once at construction, and later reads and writes go to
        // this object.
        settings = CavalierApplication.getInstance().getDutySettings();
        this.api = api;
    }

    public boolean isPushVoiceOn() {
        return settings.isPushVoiceOn();
    }

    public void setPushVoiceEnabled(final boolean enabled) {
        // enabled is sent as "0", disabled as an empty value
        api.setPushVocieState(CavalierApplication.getToken(), new PushVoiceRequest(enabled ? "0" : ""))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<Object>(this, true) {
                    @Override
                    public void onNext(Object o) {
                        if (getView() != null) {
                            // The local flag changes only after the server accepts the change, and
                            // only while getView() is non-null. With no view, the stored flag is
                            // left as it was.
                            settings.setPushVoiceOn(enabled);
                            getView().showVoiceRemind(enabled);
                        }
                    }

                    @Override
                    public boolean onError(ExceptionHandle.ResponseThrowable throwable) {
                        if (getView() != null) {
                            // On failure the opposite state is stored and shown, which assumes the
                            // switch was in that state before. For example, turning voice on and
                            // failing leaves it stored and displayed as off.
                            settings.setPushVoiceOn(!enabled);
                            getView().showVoiceRemind(!enabled);
                            getView().showToast(throwable.message);
                        }
                        return false;
                    }
                });
    }
}
