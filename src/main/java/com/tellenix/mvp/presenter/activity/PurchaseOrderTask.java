/*
 * Opens the order page for the current video's price details, and does nothing when the
 * presenter's video detail has no detail.
 */
package com.tellenix.mvp.presenter.activity;

import com.tellenix.bean.VideoHomePageBean;
import com.tellenix.bean.doorbell.OrderDoorBell;

/**
 * 点播详情不为空时跳转到订单页面
 */
class PurchaseOrderTask implements Runnable {
    final MediaPlayActivity activity;

    PurchaseOrderTask(MediaPlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        VideoHomePageBean.PricesBean pricesBean = activity.presenter.getVideoDetail().getDetail();

        if (pricesBean != null) {
            // The order counts as a reserve-course purchase when either isshu or isxiti is true on
            // the detail.
            boolean isPurchaseReserveCourse = activity.presenter.getVideoDetail().getDetail().isshu() || activity.presenter.getVideoDetail().getDetail().isxiti();

            // The price id comes from the presenter's door bell, while the name and price come
            // from the detail. fromVideo is set to true before the door bell is passed to
            // OrderActivity.start3.
            OrderDoorBell doorBell = new OrderDoorBell(activity.presenter.getDoorBell().getPriceId(), pricesBean.getName(), pricesBean.getPrice(), true, isPurchaseReserveCourse);
            doorBell.setFromVideo(true);

            OrderActivity.start3(activity.context, doorBell);
        }
    }
}
