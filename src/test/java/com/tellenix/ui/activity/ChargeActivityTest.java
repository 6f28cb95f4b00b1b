/*
 * Checks the charge screen for a guest and then for a signed-in user. A guest sees the option row
 * hidden and gets the overdue hint on submit. A signed-in user without VIP has the typed card code
 * sent to the test server and refused. The main screen is launched first so the app is running
 * before the charge screen is built.
 */
package com.tellenix.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;
import android.widget.EditText;

import com.tellenix.AppHost;
import com.tellenix.R;
import com.tellenix.TestPack;
import com.tellenix.WithServer;
import com.tellenix.global.EverStarApplication;
import com.tellenix.mvp.presenter.activity.Main2Activity;
import com.tellenix.util.PreferenceUtil;
import com.tellenix.util.constant.PrefKeys;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ChargeActivityTest extends WithServer {

    @Test
    public void guestIsToldToSignInAndACardIsRefusedWithoutVip() throws Exception {
        PreferenceUtil.putBoolean(PrefKeys.FIRST_LAUNCH, false);
        AppHost.launch(Main2Activity.class);
        ChargeActivity charge = Robolectric.buildActivity(ChargeActivity.class).setup().get();
        assertEquals(View.GONE, charge.findViewById(R.id.charge_option_0).getVisibility());
        charge.findViewById(R.id.charge_submit).performClick();
        // The hint is compared with the string resource, and no wait is needed before the check.
        assertEquals(charge.getString(R.string.account_overdue_hint), ShadowToast.getTextOfLatestToast());

        // Signing in on the same activity lets the second submit go to the server.
        TestPack.login(charge);
        ((EditText) charge.findViewById(R.id.charge_input_code)).setText("CARD-0001");
        charge.findViewById(R.id.charge_submit).performClick();
        AppHost.runFor(1000);

        // the card's refusal shows a blank toast
        assertEquals("", ShadowToast.getTextOfLatestToast());
        // The first recorded charge request carries the typed code under the card key, and the
        // refusal leaves the user without VIP.
        assertEquals("CARD-0001", AppHost.server.chargeRequests().get(0).get("card"));
        assertFalse(EverStarApplication.userInfo.isVip());
    }
}
