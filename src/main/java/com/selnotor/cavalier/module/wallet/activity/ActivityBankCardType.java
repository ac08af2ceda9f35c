/*
 * Lists the selectable banks and returns the tapped one to its caller. initContentContainer pairs
 * each name from the card_type_name string array with the icon at the same index and hands the
 * list to CardTypeAdapter. An item click sets RESULT_OK with the name under bank_card_type and
 * finishes; ActivityAddAccount and ActivityCardModify read that extra in onActivityResult.
 */
package com.selnotor.cavalier.module.wallet.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import app.order.ui.CardTypeAdapter;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;

import com.selnotor.cavalier.R;
import com.selnotor.cavalier.commonui.base.activity.ActivityBase;
import com.selnotor.cavalier.net.Response.CardTypeInfo;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/rider/bkt")
public class ActivityBankCardType extends ActivityBase {

    /**
     * Icons are matched to names by position, so this array needs at least as many entries as the
     * string array, in the same order, or cardIcons[i] throws.
     */
    private int[] cardIcons = {R.mipmap.gongshang_icon, R.mipmap.nongye_icon, R.mipmap.zhongguo_icon, R.mipmap.jianshe_icon, R.mipmap.hangzhou_icon, R.mipmap.zhaoshang_icon};
    private List<CardTypeInfo> cardTypes = new ArrayList<>();
    private CardTypeAdapter adapter;

    public static void start(final Activity activity, final int requestCode) {
        ARouter.getInstance().build("/rider/bkt")
                .navigation(activity, requestCode);
    }

    @Override
    protected void initView(final View rootView) {
        setTitle(R.string.select_card_type);
        final RecyclerView recyclerView = (RecyclerView) rootView.findViewById(R.id.recyclerView);
        adapter = new CardTypeAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        DividerItemDecoration itemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        itemDecoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.list_card_type_divider));
        recyclerView.addItemDecoration(itemDecoration);
        recyclerView.setAdapter(adapter);
        // The list is filled after setAdapter, so setCardTypes reaches an adapter that is already
        // attached to the RecyclerView.
        initContentContainer();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_card_type_layout;
    }

    private void initContentContainer() {
        final String[] cardTypeNames = getResources().getStringArray(R.array.card_type_name);
        for (int i = 0; i < cardTypeNames.length; i++) {
            CardTypeInfo info = new CardTypeInfo();
            info.cardIcon = cardIcons[i];
            info.cardName = cardTypeNames[i];
            cardTypes.add(info);
        }
        adapter.setCardTypes(cardTypes);
        adapter.setOnItemClickListener(new CardTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(final View view, final String cardType) {
                Intent intent = new Intent();
                intent.putExtra("bank_card_type", cardType);
                // The result is set before finish, so the caller receives RESULT_OK with the
                // chosen name; backing out instead returns RESULT_CANCELED with no data.
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

}
