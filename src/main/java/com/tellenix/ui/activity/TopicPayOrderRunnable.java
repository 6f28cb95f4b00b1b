/*
 * Builds an order for the full topic bank from the price stored on the activity and opens the
 * order screen with it. activity.priceBean must already be set, which the page loader does in
 * loadData.
 */
package com.tellenix.ui.activity;

import com.tellenix.R;

import com.tellenix.bean.TopicPriceBean;
import com.tellenix.bean.doorbell.OrderDoorBell;
import com.tellenix.mvp.presenter.activity.OrderActivity;

class TopicPayOrderRunnable implements Runnable {
    final com.tellenix.ui.activity.TopicPayActivity activity;

    TopicPayOrderRunnable(TopicPayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        TopicPriceBean.PriceBean priceBean = activity.priceBean.getPrice();
        String productId = priceBean.getId() + "";
        // The product name is the topic_bank_vip string with "星题库" removed and "全套试题" appended.
        String productName = activity.getString(R.string.topic_bank_vip).replace("星题库", "") + "全套试题";
        OrderDoorBell doorBell = new OrderDoorBell(productId, productName, priceBean.getPrice(), true, false);
        // A discount of 0 keeps the list price; any other value is applied as a percentage. For
        // example, discount 80 on price 98 gives 80 * 1.0f / 100 * 98 = 78.4.
        if (priceBean.getDiscount() != 0) {
            float promotionPrice = priceBean.getDiscount()*1.0f/100*priceBean.getPrice();
            doorBell.setPrice(promotionPrice);
        }
        OrderActivity.start3(activity, doorBell);
    }
}
