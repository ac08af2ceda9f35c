/*
 * Injects the Dagger-managed fields of a FragmentWithdrawDetail. It first delegates to the
 * ComponentFragment injector, then sets presenter from the Provider. create is the static factory
 * taking those two dependencies.
 */
package com.selnotor.cavalier.module.wallet.fragment;

import presenters.WithdrawListPresenter;
import dagger.MembersInjector;
import javax.inject.Provider;

import app.base.mvp.ComponentFragment;

public final class FragmentWithdrawDetail_MembersInjector implements MembersInjector<FragmentWithdrawDetail> {
    private final MembersInjector<ComponentFragment<WithdrawListPresenter>> parentInjector;
    private final Provider<WithdrawListPresenter> presenterProvider;
    public FragmentWithdrawDetail_MembersInjector(MembersInjector<ComponentFragment<WithdrawListPresenter>> parentInjector,
                                            Provider<WithdrawListPresenter> presenterProvider){
        // These assert lines are skipped unless assertions are enabled, so they are not a
        // dependable null check.
        assert  parentInjector != null;
        this.parentInjector = parentInjector;
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(FragmentWithdrawDetail instance) {
        // Rejects a null fragment with NullPointerException before any injection starts.
        if(instance == null){
            throw new NullPointerException("Cannot inject members into a null reference");
        }else{
            // Base-class fields are filled first, then this class's own field.
            this.parentInjector.injectMembers(instance);
            // Direct write to the package-private field; the provider is asked on every
            // injectMembers call, and its scope decides whether the presenter is shared.
            instance.presenter = presenterProvider.get();
        }
    }

    public static MembersInjector<FragmentWithdrawDetail> create(MembersInjector<ComponentFragment<WithdrawListPresenter>> parentInjector,
                                                         Provider<WithdrawListPresenter> presenterProvider){
        return new FragmentWithdrawDetail_MembersInjector(parentInjector,presenterProvider);
    }
}
