package com.tellenix.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.provider.Settings;
import android.view.View;
import android.widget.EditText;

import com.tellenix.AppHost;
import com.tellenix.R;
import com.tellenix.WithServer;
import com.tellenix.global.EverStarApplication;
import com.tellenix.global.UserInfo;
import com.tellenix.mvp.presenter.activity.Main2Activity;
import com.tellenix.util.PreferenceUtil;
import com.tellenix.util.constant.PrefKeys;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ChargeActivityTest extends WithServer {

    private static final String USER = "13800000001";

    @After
    public void signOut() {
        EverStarApplication.userInfo.resetUserInfo(RuntimeEnvironment.getApplication());
    }

    @Test
    public void guestIsToldToSignInAndACardIsRefusedWithoutVip() throws Exception {
        PreferenceUtil.putBoolean(PrefKeys.FIRST_LAUNCH, false);
        AppHost.launch(Main2Activity.class);
        ChargeActivity charge = Robolectric.buildActivity(ChargeActivity.class).setup().get();
        assertEquals(View.GONE, charge.findViewById(R.id.charge_option_0).getVisibility());
        charge.findViewById(R.id.charge_submit).performClick();
        assertEquals(charge.getString(R.string.account_overdue_hint), ShadowToast.getTextOfLatestToast());

        Settings.Secure.putString(charge.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4e5f6");
        UserInfo user = EverStarApplication.userInfo;
        user.setPhoneNum(USER);
        user.setPassword("abc12345");
        user.updateUserInfo(user, RuntimeEnvironment.getApplication());
        ((EditText) charge.findViewById(R.id.charge_input_code)).setText("CARD-0001");
        charge.findViewById(R.id.charge_submit).performClick();
        AppHost.runFor(1000);

        // the card's refusal shows a blank toast
        assertEquals("", ShadowToast.getTextOfLatestToast());
        assertEquals("CARD-0001", AppHost.server.chargeRequests().get(0).get("card"));
        assertFalse(user.isVip());
    }
}
