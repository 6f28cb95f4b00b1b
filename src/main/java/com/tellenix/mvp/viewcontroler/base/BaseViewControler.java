/*
 * Base for screen controllers. It keeps the activity and layout id passed in by a subclass
 * constructor, and subclasses implement bindData to fill their views from the matching presenter.
 */
package com.tellenix.mvp.viewcontroler.base;

import android.app.Activity;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;

import com.tellenix.mvp.impl.base.BasePresenter2;

/**
 * @param <T>对应的Activity
 * @param <T2>对应的Activity的Presenter
 *
 */
public abstract class BaseViewControler<T extends Activity,T2 extends BasePresenter2> extends ViewControler {
    public T activity;
    /**
     * Kept for subclasses; this class only stores it.
     */
    protected int layoutId;

    public BaseViewControler(@NonNull T activity,@LayoutRes int layoutId) {
        this.activity=activity;
        this.layoutId = layoutId;
    }

    /**
     * 将数据填充到各个视图
     * @param presenter 对应的Presenter
     */
    public abstract void bindData(T2 presenter);

}
