/*
 * Callbacks for the profile screen: the loaded personal data, and the URL of a newly uploaded head
 * image.
 */
package contract;

import com.selnotor.cavalier.net.Response.PersonalResponse;

import app.contract.BaseView;

/**
 * View contract between HeadImagePresenter and ActivityPersonalProfile.
 */
public interface HeadImageView extends BaseView {

    void showPersonalInfo(PersonalResponse response);

    void onHeadImageUploaded(String headImageUrl);
}
