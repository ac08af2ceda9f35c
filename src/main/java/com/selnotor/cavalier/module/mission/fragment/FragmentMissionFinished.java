/*
 * Shows finished orders: getMissionType fixes the status to FINISHED, and the page injects nothing
 * and has no presenter, so all list behaviour comes from FragmentMissionListBase.
 */
package com.selnotor.cavalier.module.mission.fragment;

import android.os.Bundle;

import app.component.FragmentComponent;
import app.base.BasePresenter;

import com.selnotor.cavalier.OrderInfo;

public class FragmentMissionFinished extends FragmentMissionListBase {

    public static FragmentMissionFinished newInstance() {
        Bundle bundle = new Bundle();
        FragmentMissionFinished frag = new FragmentMissionFinished();
        frag.setArguments(bundle);
        return frag;
    }

    @Override
    protected OrderInfo.OrderStatus getMissionType() {
        return OrderInfo.OrderStatus.FINISHED;
    }

    @Override
    protected void injectComponent(FragmentComponent builder) {
    }

    @Override
    public BasePresenter createPresenter() {
        // This page has no presenter, so null is returned.
        return null;
    }
}
