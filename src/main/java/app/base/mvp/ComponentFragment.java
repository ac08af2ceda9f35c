/*
 * Builds a per-fragment dependency component from the host activity's injector before onCreate and
 * hands it to the subclass for injection. It also routes request errors to PermissionHelper and
 * reports page statistics.
 */
package app.base.mvp;

import com.selnotor.common.network.exception.ExceptionHandle;

import app.base.component.InjectableView;
import app.base.fragment.BasePresenterFragment;
import app.component.ActivityInjector;
import app.component.FragmentComponent;
import app.component.FragmentComponentBuilder;
import app.base.BasePresenter;
import app.injection.FragmentModule;
import app.stats.PageStats;
import app.util.PermissionHelper;

public abstract class ComponentFragment<P extends BasePresenter> extends BasePresenterFragment<P> {

    protected FragmentComponent component;


    @Override
    protected void onBeforeCreate() {
        // Only a host that implements InjectableView gets a component; otherwise component stays
        // null and injectComponent is never called.
        if(getActivity() instanceof InjectableView){
            initComponent(((InjectableView) getActivity()).getComponent());
        }
    }

    private void initComponent(ActivityInjector activityInjector) {
        this.component = FragmentComponentBuilder.builder()
                .activityInjector(activityInjector)
                .fragmentModule(new FragmentModule(this)).build();
        injectComponent(this.component);
    }

    @Override
    public void handleError(ExceptionHandle.ResponseThrowable error) {
        // Uses the activity field set in onCreate and passes only the error code.
        PermissionHelper.handleError(activity, error.code);
    }
    protected abstract void injectComponent(FragmentComponent component);


    @Override
    public void onPause() {
        super.onPause();
        // Keyed by the concrete subclass's simple class name: the page ends on pause and starts on
        // resume.
        PageStats.pageEnd(getClass().getSimpleName());
    }
    @Override
    public void onResume() {
        super.onResume();
        PageStats.pageStart(getClass().getSimpleName());
    }
}
