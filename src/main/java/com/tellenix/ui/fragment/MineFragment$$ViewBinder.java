/*
 * Wires the views of the mine screen layout into a MineFragment and gives eight of them, the rows
 * and icons that can be tapped, a click listener built from this binder and the fragment. bind
 * looks each id up in source, casts the view to the field's type and stores it on the target.
 * unbind clears the same fourteen fields so the fragment no longer holds the view tree. bind has
 * to run after the layout is inflated and before any of these fields is read, and unbind after the
 * view is torn down.
 */
package com.tellenix.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.tellenix.R;
import com.tellenix.ui.widget.UserIcon;

public class MineFragment$$ViewBinder<T extends MineFragment> implements ViewBinder<T> {
    @Override
    public void bind(Finder finder, final T target, Object source) {
        // findRequiredView throws an exception naming the description string when the id is absent
        // from source, so a layout missing any of these ids stops binding at that point rather
        // than leaving a null field. The view is kept in a local so it can both be cast into the
        // field and receive a listener.
        View view = (View) finder.findRequiredView(source, R.id.ivUserIcon, "field 'userIcon' and method 'onClick'");
        // castView raises an error that carries the field description if the view is not a
        // UserIcon, rather than a bare ClassCastException.
        target.userIcon = (UserIcon) finder.castView(view, R.id.ivUserIcon, "field 'userIcon'");
        view.setOnClickListener(new MineOrderClickListener(this, target));
        // Views with no click handler are looked up and cast in a single expression, because
        // nothing else needs the View reference.
        target.ivVipIcon = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.ivVipIcon, "field 'ivVipIcon'"), R.id.ivVipIcon, "field 'ivVipIcon'");
        View view2 = (View) finder.findRequiredView(source, R.id.tvAccount, "field 'tvAccount' and method 'onClick'");
        target.tvAccount = (TextView) finder.castView(view2, R.id.tvAccount, "field 'tvAccount'");
        view2.setOnClickListener(new MineSettingsClickListener(this, target));
        target.tvProfession = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvProfession, "field 'tvProfession'"), R.id.tvProfession, "field 'tvProfession'");
        target.tvCoinsCount = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvCoinsCount, "field 'tvCoinsCount'"), R.id.tvCoinsCount, "field 'tvCoinsCount'");
        View view3 = (View) finder.findRequiredView(source, R.id.rlCoins, "field 'rlCoins' and method 'onClick'");
        target.rlCoins = (RelativeLayout) finder.castView(view3, R.id.rlCoins, "field 'rlCoins'");
        view3.setOnClickListener(new MineProfileClickListener(this, target));
        View view4 = (View) finder.findRequiredView(source, R.id.rlReport, "field 'rlReport' and method 'onClick'");
        target.rlReport = (RelativeLayout) finder.castView(view4, R.id.rlReport, "field 'rlReport'");
        view4.setOnClickListener(new MineLogoutClickListener(this, target));
        View view5 = (View) finder.findRequiredView(source, R.id.rlShare, "field 'rlShare' and method 'onClick'");
        target.rlShare = (RelativeLayout) finder.castView(view5, R.id.rlShare, "field 'rlShare'");
        view5.setOnClickListener(new MineMessageClickListener(this, target));
        target.homeUpdateProduct = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.homeUpdateProduct, "field 'homeUpdateProduct'"), R.id.homeUpdateProduct, "field 'homeUpdateProduct'");
        target.ivUpdateTips = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.ivUpdateTips, "field 'ivUpdateTips'"), R.id.ivUpdateTips, "field 'ivUpdateTips'");
        target.tvVersion = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvVersion, "field 'tvVersion'"), R.id.tvVersion, "field 'tvVersion'");
        View view6 = (View) finder.findRequiredView(source, R.id.rlProductUpdate, "field 'rlProductUpdate' and method 'onClick'");
        target.rlProductUpdate = (RelativeLayout) finder.castView(view6, R.id.rlProductUpdate, "field 'rlProductUpdate'");
        view6.setOnClickListener(new MineFragmentClickListener(this, target));
        View view7 = (View) finder.findRequiredView(source, R.id.rlMoreProduct, "field 'rlMoreProduct' and method 'onClick'");
        target.rlMoreProduct = (RelativeLayout) finder.castView(view7, R.id.rlMoreProduct, "field 'rlMoreProduct'");
        view7.setOnClickListener(new MineMoreProductClickListener(this, target));
        View view8 = (View) finder.findRequiredView(source, R.id.rlAgent, "field 'rlAgent' and method 'onClick'");
        target.rlAgent = (RelativeLayout) finder.castView(view8, R.id.rlAgent, "field 'rlAgent'");
        view8.setOnClickListener(new MineAgentClickListener(this, target));
    }

    @Override
    public void unbind(T target) {
        target.userIcon = null;
        target.ivVipIcon = null;
        target.tvAccount = null;
        target.tvProfession = null;
        target.tvCoinsCount = null;
        target.rlCoins = null;
        target.rlReport = null;
        target.rlShare = null;
        target.homeUpdateProduct = null;
        target.ivUpdateTips = null;
        target.tvVersion = null;
        target.rlProductUpdate = null;
        target.rlMoreProduct = null;
        target.rlAgent = null;
    }
}
