/*
 * Fills the Dagger-managed fields of a FragmentIncomeDetail. The parent injector handles the
 * ComponentFragment fields first, then the presenter field is taken from a Provider. The static
 * create method is the factory that builds one from the two dependencies.
 */
package com.selnotor.cavalier.module.wallet.fragment;

import app.wallet.IncomeListPresenter;
import dagger.MembersInjector;
import javax.inject.Provider;

import app.base.mvp.ComponentFragment;

public final class FragmentIncomeDetail_MembersInjector implements MembersInjector<FragmentIncomeDetail> {
    private final MembersInjector<ComponentFragment<IncomeListPresenter>> parentInjector;
    private final Provider<IncomeListPresenter> presenterProvider;
    public FragmentIncomeDetail_MembersInjector(MembersInjector<ComponentFragment<IncomeListPresenter>> parentInjector,
                                            Provider<IncomeListPresenter> presenterProvider){
        // assert statements run only when assertions are enabled, so these checks are not
        // guaranteed at runtime.
        assert  parentInjector != null;
        this.parentInjector = parentInjector;
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(FragmentIncomeDetail instance) {
        // A null target fails immediately with NullPointerException, before either injector
        // touches it.
        if(instance == null){
            throw new NullPointerException("Cannot inject members into a null reference");
        }else{
            // Superclass fields are injected before the subclass's own field, mirroring
            // constructor order.
            this.parentInjector.injectMembers(instance);
            // Writes the package-private field directly; each injectMembers call asks the provider
            // again, and the provider's scope decides whether that is the same presenter.
            instance.presenter = presenterProvider.get();
        }
    }

    public static MembersInjector<FragmentIncomeDetail> create(MembersInjector<ComponentFragment<IncomeListPresenter>> parentInjector,
                                                         Provider<IncomeListPresenter> presenterProvider){
        return new FragmentIncomeDetail_MembersInjector(parentInjector,presenterProvider);
    }
}
