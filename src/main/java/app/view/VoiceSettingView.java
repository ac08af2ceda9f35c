/*
 * Carries one flag from presenter to screen: whether voice reminders are on.
 */
package app.view;

import app.contract.BaseView;

/**
 * View contract between VoiceSettingPresenter and ActivitySetting.
 */
public interface VoiceSettingView extends BaseView {

    void showVoiceRemind(boolean status);
}
