/*
 * Looks up four ActivityCardModify views in a root view, assigns them to the activity's fields,
 * and clears those fields again in unbind.
 */
package com.selnotor.cavalier.module.wallet.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selnotor.cavalier.R;

/**
 * Binds fields only. Click listeners for this screen are set in initView, not here.
 */
public class ActivityCardModify_ViewBinding implements Unbinder {
  private ActivityCardModify target;

  public ActivityCardModify_ViewBinding(ActivityCardModify target) {
    // A decor view root means the ids are searched across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  public ActivityCardModify_ViewBinding(ActivityCardModify target, View source) {
    this.target = target;

    target.mBankName = Utils.findRequiredViewAsType(source, R.id.tv_bank_name, "field 'mBankName'", TextView.class);
    target.mCardId = Utils.findRequiredViewAsType(source, R.id.et_bank_card_id, "field 'mCardId'", EditText.class);
    // Kept as a plain View, since the activity only sets a click listener on it.
    target.mGetBank = Utils.findRequiredView(source, R.id.ll_bank_choice, "field 'mGetBank'");
    target.mBind = Utils.findRequiredViewAsType(source, R.id.bt_bind, "field 'mBind'", Button.class);
  }

  @Override
  public void unbind() {
    ActivityCardModify target = this.target;
    // Throws on a second call because the first one nulled target; afterwards the activity's
    // fields stay null until they are bound again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBankName = null;
    target.mCardId = null;
    target.mGetBank = null;
    target.mBind = null;
  }
}
