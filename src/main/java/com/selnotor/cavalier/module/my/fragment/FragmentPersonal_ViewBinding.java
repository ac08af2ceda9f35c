/*
 * Connects FragmentPersonal to its layout. The constructor looks up each required view in source
 * by id, checks its type and stores it in the matching fragment field. It also routes clicks on
 * the head image and the exit-login view to onViewClicked. unbind reverses all of this, nulling
 * the fields and removing both listeners, and may run only once per binding.
 */
package com.selnotor.cavalier.module.my.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selnotor.cavalier.R;
import com.selnotor.cavalier.commonui.view.TableView;

import de.hdodenhof.circleimageview.CircleImageView;

public class FragmentPersonal_ViewBinding implements Unbinder {
  private FragmentPersonal target;

  /**
   * Kept so unbind can remove the click listener. The fragment's own mImgHead field is cleared
   * separately.
   */
  private View imgHeadClickView;

  private View exitLoginClickView;

  public FragmentPersonal_ViewBinding(final FragmentPersonal target, View source) {
    this.target = target;

    View view;
    target.mTextNickname = Utils.findRequiredViewAsType(source, R.id.text_nickname, "field 'mTextNickname'", TextView.class);
    target.mIdentificationTag = Utils.findRequiredViewAsType(source, R.id.identification_tag, "field 'mIdentificationTag'", ImageView.class);
    target.mTvTodayTaking = Utils.findRequiredViewAsType(source, R.id.tv_today_taking, "field 'mTvTodayTaking'", TextView.class);
    target.mTvTodayIncome = Utils.findRequiredViewAsType(source, R.id.tv_today_income, "field 'mTvTodayIncome'", TextView.class);
    target.mTableViewIdentification = Utils.findRequiredViewAsType(source, R.id.tableView_identification, "field 'mTableViewIdentification'", TableView.class);
    target.mTableViewWallet = Utils.findRequiredViewAsType(source, R.id.tableView_wallet, "field 'mTableViewWallet'", TableView.class);
    target.mTableViewBDInviteCode = Utils.findRequiredViewAsType(source, R.id.tableView_bd_invite_code, "field 'mTableViewBDInviteCode'", TableView.class);
    target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'mTvPhone'", TextView.class);
    // findRequiredView throws with the quoted description if the id is absent, and castView then
    // checks that the view is a CircleImageView.
    view = Utils.findRequiredView(source, R.id.img_head, "field 'mImgHead' and method 'onViewClicked'");
    target.mImgHead = Utils.castView(view, R.id.img_head, "field 'mImgHead'", CircleImageView.class);
    imgHeadClickView = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // a quick double tap opens the profile or the logout dialog only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTableViewTaskReward = Utils.findRequiredViewAsType(source, R.id.tableView_taskReward, "field 'mTableViewTaskReward'", TableView.class);
    target.mTableViewHelpCenter = Utils.findRequiredViewAsType(source, R.id.tableView_helpCenter, "field 'mTableViewHelpCenter'", TableView.class);
    target.mTableViewSetting = Utils.findRequiredViewAsType(source, R.id.tableView_setting, "field 'mTableViewSetting'", TableView.class);
    target.mTableViewScan = Utils.findRequiredViewAsType(source, R.id.tableView_scan, "field 'mTableViewScan'", TableView.class);
    // exit_login has no field, only a click handler, so it is looked up but never cast.
    view = Utils.findRequiredView(source, R.id.exit_login, "method 'onViewClicked'");
    exitLoginClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    FragmentPersonal target = this.target;
    // Clearing target first makes a second unbind throw instead of repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextNickname = null;
    target.mIdentificationTag = null;
    target.mTvTodayTaking = null;
    target.mTvTodayIncome = null;
    target.mTableViewIdentification = null;
    target.mTableViewWallet = null;
    target.mTableViewBDInviteCode = null;
    target.mTvPhone = null;
    target.mImgHead = null;
    target.mTableViewTaskReward = null;
    target.mTableViewHelpCenter = null;
    target.mTableViewSetting = null;
    target.mTableViewScan = null;

    // Removing the listeners drops their references to the fragment, which they captured as
    // target.
    imgHeadClickView.setOnClickListener(null);
    imgHeadClickView = null;
    exitLoginClickView.setOnClickListener(null);
    exitLoginClickView = null;
  }
}
