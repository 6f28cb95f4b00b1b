/*
 * Base for ListView-style holders that inflate their own row layout and store themselves as the
 * root view's tag. An adapter creates a holder, calls holderFromView with the recycled view, then
 * fills the holder and calls updateView. A new row reuses the fresh holder, and a recycled row
 * hands back the holder saved in its tag.
 */
package com.tellenix.ui.viewholder;

import android.content.Context;
import android.view.View;

/**
 * 适配器ViewHolder基类
 */
public abstract class BaseViewHolder<T extends BaseViewHolder> {
    protected Context context;

    private View itemView;

    /**
     * getLayoutId is called here, before subclass fields are initialised, so an override must
     * return a constant and not read instance state.
     */
    public BaseViewHolder(Context context) {
        this.context = context;
        itemView = View.inflate(context, getLayoutId(), null);
    }

    /**
     * With a null convertView, this holder's own root view is tagged with this holder and this is
     * returned; the caller then gets the view through getRootView. With a recycled view, its tag
     * is returned, and that tag is only a holder if the view was tagged here earlier. The cast to
     * T is unchecked.
     */
    public T holderFromView(View convertView) {
        if (convertView == null) {
            convertView = getRootView();
            convertView.setTag(this);
            return (T) this;
        } else {
            return (T) convertView.getTag();
        }
    }

    /**
     * 更新界面
     */
    public abstract void updateView();

    /**
     * @return 返回item的布局Id
     */
    public abstract int getLayoutId();

    public View getRootView() {
        return itemView;
    }

}
