/*
 * Drives two feedback screens in turn and then reads what reached AppHost.server as advice. The
 * first is a question's feedback screen, opened with a question id and a data type. The second is
 * the app's own feedback screen. The question screen reads the user from the shared
 * EverStarApplication.userInfo, so the name and password are set there after Main2Activity is
 * launched. The two advice entries are expected in the order they were submitted.
 */
package com.tellenix.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import com.tellenix.AppHost;
import com.tellenix.R;
import com.tellenix.WithServer;
import com.tellenix.global.EverStarApplication;
import com.tellenix.mvp.presenter.activity.Main2Activity;
import com.tellenix.util.PreferenceUtil;
import com.tellenix.util.constant.PrefKeys;

import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TopicFeedBackActivityTest extends WithServer {

    @Test
    public void questionAndAppFeedbackReachTheServerAsAdvice() throws Exception {
        // Set before the launch so that Main2Activity starts with the first-launch flag already
        // off.
        PreferenceUtil.putBoolean(PrefKeys.FIRST_LAUNCH, false);
        AppHost.launch(Main2Activity.class);
        EverStarApplication.userInfo.username = "13800000001";
        EverStarApplication.userInfo.setPassword("abc12345");

        // questionId 4711 and dataType 2 become the first two fields of the stored content, so the
        // expected value starts with 2&4711&.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TopicFeedBackActivity.class)
                .putExtra("questionId", 4711L).putExtra("dataType", 2);
        TopicFeedBackActivity topic = Robolectric.buildActivity(TopicFeedBackActivity.class, intent).setup().get();
        // Ticking checkbox2 puts its label 答案有误 directly in front of the typed text, giving 答案有误B
        // is right in the content.
        topic.findViewById(R.id.checkbox2).performClick();
        AppHost.runFor(100);
        ((EditText) topic.findViewById(R.id.et_advice)).setText("B is right");
        topic.findViewById(R.id.tv_submit).performClick();
        AppHost.runFor(500);
        // The screen finishing is the only sign, on the screen itself, that the submit went
        // through.
        assertTrue(topic.isFinishing());

        SoftFeedbackActivity app = Robolectric.buildActivity(SoftFeedbackActivity.class).setup().get();
        app.findViewById(R.id.checkbox1).performClick();
        AppHost.runFor(100);
        app.findViewById(R.id.tv_submit).performClick();
        AppHost.runFor(500);

        // Both submissions land in one list in submission order, so index 0 is the question
        // feedback and index 1 the app feedback.
        List<Map<String, String>> advice = AppHost.server.advice();
        assertEquals(2, advice.size());
        assertEquals("13800000001", advice.get(0).get("user"));
        assertEquals("2&4711&答案有误B is right", advice.get(0).get("content"));
        // The app feedback has no typed text here, so only its leading @ is checked.
        assertTrue(advice.get(1).get("content").startsWith("@"));
    }
}
