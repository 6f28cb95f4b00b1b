/*
 * Checks the older topic screens. TopicActivity opens TcardActivity as its answer sheet and jumps
 * to the question picked in the returned result, and its restart dialog relaunches it.
 * Topic2Activity shows the answer sheet as a dialog fragment instead. TopicCommentActivity opens
 * for a question id. Both topic screens are built from the same chapter intent.
 */
package com.tellenix.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tellenix.AppHost;
import com.tellenix.R;
import com.tellenix.TestPack;
import com.tellenix.WithServer;
import com.tellenix.bean.doorbell.TopicDoorBell;
import com.tellenix.enumerate.PageSet;
import com.tellenix.enumerate.TopicMode;
import com.tellenix.exam.ExamConfig;
import com.tellenix.ui.dialog.AnswerCardDialog;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class TopicActivityTest extends WithServer {

    @Rule
    public final TestPack pack = new TestPack();

    /**
     * The doorbell carries the chapter, the free-topic page set, practice mode, true and 0, and
     * both topic screens read it under the TopicDoorBell key.
     */
    private static Intent chapter(Class<? extends Activity> screen) {
        return new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("TopicDoorBell",
                new TopicDoorBell(TestPack.CHAPTER, PageSet.FreeTopic.getValue(), TopicMode.Practice, true, 0));
    }

    @Test
    public void olderScreensOpenWithTheirAnswerSheets() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The chapter's record must exist before the screen loads its questions.
        ExamConfig.ensureRecordExists(TestPack.CHAPTER, app);
        TopicActivity topic = Robolectric.buildActivity(TopicActivity.class, chapter(TopicActivity.class)).setup().get();
        AppHost.runFor(1500);
        // The chapter loads four questions.
        assertEquals(4, topic.topics.size());
        TestPack.tap(topic.findViewById(R.id.btn_topic_card_2));
        Intent cardIntent = shadowOf(topic).getNextStartedActivity();
        TcardActivity card = Robolectric.buildActivity(TcardActivity.class, cardIntent).setup().get();
        ViewGroup firstRow = (ViewGroup) ((ViewGroup) card.findViewById(R.id.tcard_grid)).getChildAt(0);
        // Taps the third cell of the first grid row, index 2, and the assert below expects the
        // topic screen to move to question index 2.
        TestPack.tap(firstRow.getChildAt(2));
        // Results do not pass between separately built activities on their own, so the card's
        // result is handed to the topic screen by hand.
        shadowOf(topic).receiveResult(cardIntent, Activity.RESULT_OK, shadowOf(card).getResultIntent());
        assertEquals(2, topic.currentIndex);

        topic.showRestartDialog();
        // button1 is the dialog's positive button.
        TestPack.tap(ShadowDialog.getLatestDialog().findViewById(android.R.id.button1));
        AppHost.runFor(1500);
        // Confirming restarts the chapter by starting TopicActivity again.
        assertEquals(TopicActivity.class.getName(), shadowOf(topic).getNextStartedActivity().getComponent().getClassName());

        Topic2Activity topic2 = Robolectric.buildActivity(Topic2Activity.class, chapter(Topic2Activity.class)).setup().get();
        AppHost.runFor(1500);
        TestPack.tap(topic2.findViewById(R.id.btn_topic_card_2));
        // Topic2Activity adds the answer sheet as a fragment tagged AnswerCardDialog rather than
        // starting a new screen.
        assertTrue(topic2.getSupportFragmentManager().findFragmentByTag("AnswerCardDialog") instanceof AnswerCardDialog);

        TopicCommentActivity comment = Robolectric.buildActivity(TopicCommentActivity.class,
                new Intent(app, TopicCommentActivity.class).putExtra("CurQuestionID", 1)).setup().get();
        assertEquals("解析内容", ((TextView) comment.findViewById(R.id.tv_title)).getText().toString());
    }
}
