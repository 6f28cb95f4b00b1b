package com.tellenix.mvp.presenter.page;

import com.tellenix.mvp.impl.base.BasePresenter2;
import com.tellenix.mvp.viewcontroler.base.ViewControler;
import com.tellenix.ui.activity.base.BaseActivity;

/**
 * Activity of the MVP screens: the subclass builds its presenter (P) and view controller (V) in
 * onCreate, starts the presenter with the saved state and binds the controller to it.
 *
 * @param <P> the screen's presenter
 * @param <V> the screen's view controller
 */
public abstract class BasePresenterActivity<P extends BasePresenter2, V extends ViewControler> extends BaseActivity {

    /**
     * Hook for subclasses that set up views of their own after the view controller is bound; the
     * view controller already sets up the base screen, so there is nothing more to do here.
     */
    protected void initViews() {
    }
}
