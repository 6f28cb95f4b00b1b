/*
 * Logs in through TestPack and then opens the question-bank pay screen. It checks that the screen
 * shows a price taken from AppHost.server and that tapping the rank option changes the description
 * text. It also checks that tapping pay starts OrderActivity with an OrderDoorBell carrying the
 * same id and price.
 */
package com.tellenix.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.tellenix.AppHost;
import com.tellenix.R;
import com.tellenix.TestPack;
import com.tellenix.WithServer;
import com.tellenix.bean.doorbell.OrderDoorBell;
import com.tellenix.mvp.presenter.activity.OrderActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TopicPayActivityTest extends WithServer {

    @Test
    public void showsTheServersBankPriceAndDescribesThenOrdersIt() throws Exception {
        TestPack.login(RuntimeEnvironment.getApplication());
        TopicPayActivity pay = Robolectric.buildActivity(TopicPayActivity.class).setup().get();
        // tv_pay is read only after a full second has run, which gives the price load time to put
        // 98.0 into its text.
        AppHost.runFor(1000);
        assertTrue(((TextView) pay.findViewById(R.id.tv_pay)).getText().toString().contains("98.0"));
        // The rank option swaps the description under the price, checked against its exact text.
        pay.findViewById(R.id.tv_topic_rank).performClick();
        AppHost.runFor(100);
        assertEquals("与全国考生比一比成绩。", ((TextView) pay.findViewById(R.id.tv_pay_content)).getText().toString());

        pay.findViewById(R.id.tv_pay).performClick();
        AppHost.runFor(100);
        // The started activity is not run. The shadow records the Intent, and it is read back here
        // to inspect its target and extras.
        Intent order = shadowOf(pay).getNextStartedActivity();
        assertEquals(OrderActivity.class.getName(), order.getComponent().getClassName());
        // The OrderDoorBell is stored under its simple class name. Its id 90 and price 98.0 must
        // match what the pay screen showed.
        OrderDoorBell bell = (OrderDoorBell) order.getSerializableExtra(OrderDoorBell.class.getSimpleName());
        assertEquals("90", bell.getId());
        assertEquals(98.0, bell.getPrice(), 0.001);
    }
}
