/*
 * Exercises the question screen Topic3Activity in practice, exam and night-mode runs against the
 * prepared question database. open() builds the activity from a TopicDoorBell extra and waits for
 * the questions to load. page() turns the pager and takes the fragment view from the activity's
 * adapter, so every lookup inside a question goes through it once that page is current. Answers
 * are checked both on screen and in the DataBaseTest table through query(), proving that what the
 * UI shows matches what it stores.
 */
package com.tellenix.mvp.presenter.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.tellenix.AppHost;
import com.tellenix.R;
import com.tellenix.TestPack;
import com.tellenix.WithServer;
import com.tellenix.bean.TopicLibFgtBean;
import com.tellenix.bean.doorbell.TopicDoorBell;
import com.tellenix.database.DatabaseHelper;
import com.tellenix.database.DbAdapter;
import com.tellenix.enumerate.PageSet;
import com.tellenix.enumerate.TopicMode;
import com.tellenix.everstar.db.ChapterDbHelper;
import com.tellenix.exam.ExamConfig;
import com.tellenix.exam.RankingByCredit;

import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class Topic3ActivityTest extends WithServer {

    /**
     * As a rule, TestPack wraps every test in this class, so each one starts from the state it
     * prepares.
     */
    @Rule
    public final TestPack pack = new TestPack();

    private static ActivityController<Topic3Activity> open(TopicMode mode) throws Exception {
        // A practice door bell on TestPack.CHAPTER under the free-topic page set; the flag true
        // and index 0 are passed as they stand.
        return open(new TopicDoorBell(TestPack.CHAPTER, PageSet.FreeTopic.getValue(), mode, true, 0));
    }

    private static ActivityController<Topic3Activity> open(TopicDoorBell doorBell) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Topic3Activity.class).putExtra(
                TopicDoorBell.class.getSimpleName(), doorBell);
        // setup() takes the activity through create, start, resume and visible; the 1500 ms wait
        // lets the questions load before the caller reads them.
        ActivityController<Topic3Activity> controller = Robolectric.buildActivity(Topic3Activity.class, intent).setup();
        AppHost.runFor(1500);
        return controller;
    }

    private static View page(Topic3Activity activity, int position) throws Exception {
        ViewPager pager = AppHost.findPager(activity.getWindow().getDecorView());
        // Passing false skips the smooth scroll so the page is current at once; the 200 ms wait
        // gives the fragment time to build its view, without which getView() can still be null.
        pager.setCurrentItem(position, false);
        AppHost.runFor(200);
        return activity.viewController.adapter.getFragment(position).getView();
    }

    private static List<CompoundButton> options(View view) {
        // Options come back in layout order, so index 0 is option A, 1 is B, and so on.
        return AppHost.findAll(view, CompoundButton.class);
    }

    private static String text(View page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    private static String practiceAnswer(int questionId) {
        // Reads the stored practice answer of one question; null when no row matches.
        return query("select MyPraticeAnswer from DataBaseTest where QuestionId=?", questionId);
    }

    private static String query(String sql, int arg) {
        Cursor c = DatabaseHelper.getInstance(RuntimeEnvironment.getApplication()).getReadableDatabase()
                .rawQuery(sql, new String[]{"" + arg});
        // Only the first column of the first row is read; an empty result gives null, and the
        // cursor is closed either way.
        String value = c.moveToFirst() ? c.getString(0) : null;
        c.close();
        return value;
    }

    @Test
    public void practiceAnswersEachTypeShowsTheResultAndResumesWhereItLeft() throws Exception {
        // Creates the chapter's record before the screen opens, so the screen starts with a record
        // to work against.
        ExamConfig.ensureRecordExists(TestPack.CHAPTER, RuntimeEnvironment.getApplication());
        ActivityController<Topic3Activity> controller = open(TopicMode.Practice);
        Topic3Activity activity = controller.get();
        // ordered by type: 1 single (A), 2 multiple (AC), 4 analysis, 3 judgement (B)
        View single = page(activity, 0);
        // Tapping B on a question whose right answer is A stores "B" and opens the answer area
        // with the right answer, my answer and the analysis.
        TestPack.tap(options(single.findViewById(R.id.ll_topicMain)).get(1));
        assertEquals("B", practiceAnswer(1));
        assertEquals(View.VISIBLE, single.findViewById(R.id.ll_down).getVisibility());
        assertEquals("正确答案 A", text(single, R.id.tv_true_answer));
        assertEquals("我的答案 B", text(single, R.id.tv_my_answer));
        assertEquals("单选解析", text(single, R.id.tv_analysis));

        List<CompoundButton> boxes = options(page(activity, 1).findViewById(R.id.ll_topicMain));
        // C is clicked before A, yet "AC" is stored, so the answer is kept in option order, not
        // click order.
        boxes.get(2).performClick();
        boxes.get(0).performClick();
        assertEquals("AC", practiceAnswer(2));
        // unchecking every box stores no answer, and checking them again the answer
        boxes.get(2).performClick();
        boxes.get(0).performClick();
        // With every box unchecked the stored value is "N", the same mark the reset writes.
        assertEquals("N", practiceAnswer(2));
        boxes.get(2).performClick();
        boxes.get(0).performClick();
        assertEquals("AC", practiceAnswer(2));

        View analysis = page(activity, 2);
        // The analysis question has no options; its submit button alone reveals the analysis text.
        TestPack.tap(analysis.findViewById(R.id.btn_submitFillBlank));
        assertEquals("分析解析", text(analysis, R.id.tv_analysis));

        View judgement = page(activity, 3);
        List<CompoundButton> judge = options(judgement.findViewById(R.id.ll_topicMain));
        // The judgement question's second option reads 错 and is stored as "B".
        assertEquals("错", judge.get(1).getText().toString());
        judge.get(1).performClick();
        assertEquals("B", practiceAnswer(3));

        // Exiting asks for confirmation through button1, and destroying the controller ends the
        // run so the usage log is written.
        activity.exitTopic();
        TestPack.tap(ShadowDialog.getLatestDialog().findViewById(android.R.id.button1));
        controller.pause().stop().destroy();
        String log = ChapterDbHelper.getNotUploadedLogsJson(activity);
        // Three answered questions and one wrong: the analysis question is not counted, and only
        // the single-choice B against A is wrong.
        assertTrue(log, log.contains("\"qcount\":3") && log.contains("\"wcount\":1"));
        Topic3Activity again = open(TopicMode.Practice).get();
        // Reopening resumes at index 3, the last page visited, with "AC" restored in memory and B
        // still checked on the first page.
        assertEquals(3, again.getPresenter().getCurrentIndex());
        assertEquals("AC", again.getPresenter().getTopics().get(1).getMyPracticeAnswer());
        assertTrue(options(page(again, 0).findViewById(R.id.ll_topicMain)).get(1).isChecked());
    }

    @Test
    public void favouriteAndNotesNeedALoginAndLandInTheDatabase() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Topic3Activity activity = open(TopicMode.Practice).get();
        // Without a login the collect tap stores nothing, so the count stays 0.
        TestPack.tap(activity.findViewById(R.id.btn_collect));
        assertEquals(0, TopicLibFgtBean.getData(app).getMyCollecionCounts());

        TestPack.login(app);
        TestPack.tap(activity.findViewById(R.id.btn_collect));
        assertEquals(1, TopicLibFgtBean.getData(app).getMyCollecionCounts());
        // After logging in, the same tap stores the favourite and marks the button selected.
        assertTrue(activity.findViewById(R.id.btn_collect).isSelected());

        View page = page(activity, 0);
        // With no note yet, the note button opens the write dialog directly; with a note it first
        // offers a choice, where button2 goes on to edit and button1 deletes.
        TestPack.tap(page.findViewById(R.id.tv_addnote));
        writeNote("记住甲");
        // The note is stored under question id 1, the first page's question.
        assertEquals("记住甲", DbAdapter.getNoteContent(1, app));
        assertEquals(1, TopicLibFgtBean.getData(app).getMyNotesCounts());
        TestPack.tap(page.findViewById(R.id.tv_addnote));
        TestPack.tap(ShadowDialog.getLatestDialog().findViewById(android.R.id.button2));
        writeNote("改成乙");
        assertEquals("改成乙", DbAdapter.getNoteContent(1, app));
        TestPack.tap(page.findViewById(R.id.tv_addnote));
        TestPack.tap(ShadowDialog.getLatestDialog().findViewById(android.R.id.button1));
        // Deleting brings the note count back to 0.
        assertEquals(0, TopicLibFgtBean.getData(app).getMyNotesCounts());
    }

    /**
     * Fills the latest dialog's comment field and confirms it; the caller must have opened the
     * write dialog first.
     */
    private static void writeNote(String text) throws Exception {
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.comment_et)).setText(text);
        TestPack.tap(dialog.findViewById(R.id.confirm_btn));
    }

    @Test
    public void answerCardTurnsThePageRestartClearsTheAnswersAndShareOpensTheSheet() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Topic3Activity activity = open(TopicMode.Practice).get();
        // Option A is the right answer to question 1, stored as "A".
        TestPack.tap(options(page(activity, 0).findViewById(R.id.ll_topicMain)).get(0));
        assertEquals("A", practiceAnswer(1));

        TestPack.tap(activity.findViewById(R.id.btn_topic_card));
        RecyclerView card = (RecyclerView) ShadowDialog.getLatestDialog().findViewById(R.id.rv_answer_card);
        // The card has not been laid out inside the shadow dialog, so a fixed 500 by 500 layout
        // makes it create view holders; without it findViewHolderForAdapterPosition returns null.
        card.measure(0, 0);
        card.layout(0, 0, 500, 500);
        // Tapping the third number moves the presenter straight to index 2.
        TestPack.tap(card.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.tv_card_num));
        assertEquals(2, activity.getPresenter().getCurrentIndex());

        Toolbar toolbar = (Toolbar) activity.findViewById(R.id.toolbar_exam);
        toolbar.getMenu().performIdentifierAction(R.id.menu_item_setting, 0);
        // The settings menu opens a PopupWindow, found through the application's shadow.
        PopupWindow settings = shadowOf(app).getLatestPopupWindow();
        TestPack.tap(settings.getContentView().findViewById(R.id.tv_topic_restart));
        // Confirming the restart runs the reset; after the wait the database holds "N", the
        // in-memory topic holds "", and the index is back at 0.
        TestPack.tap(ShadowDialog.getLatestDialog().findViewById(android.R.id.button1));
        AppHost.runFor(1500);
        assertEquals("N", practiceAnswer(1));
        assertEquals("", activity.getPresenter().getTopics().get(0).getMyPracticeAnswer());
        assertEquals(0, activity.getPresenter().getCurrentIndex());

        toolbar.getMenu().performIdentifierAction(R.id.menu_item_share, 0);
        // The share item opens a dialog whose QQ entry is shown.
        assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.share_to_qq_centent).isShown());
    }

    @Test
    public void examKeepsItsTimeAndIsScoredIntoTheNextSlotAndTheWrongSet() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // "N" is the app's mark for no answer (the reset writes it)
        DatabaseHelper.getInstance(app).getWritableDatabase()
                .execSQL("update DataBaseTest set MyTestAnswer='N' where QuestionId=22");
        // An exam run on TestPack.MOCK_TEST under the mock-exam page set.
        ActivityController<Topic3Activity> controller = open(new TopicDoorBell(TestPack.MOCK_TEST,
                PageSet.MockExam.getValue(), TopicMode.Exam, true, 0));
        Topic3Activity activity = controller.get();
        // the window under Robolectric never tells its views it is visible: the timer would not run
        activity.getWindow().getDecorView().dispatchWindowVisibilityChanged(View.VISIBLE);
        // ordered by type: 21 (A), 23 (B), 22 judgement (A)
        TestPack.tap(options(page(activity, 0).findViewById(R.id.ll_topicMain)).get(0));
        assertEquals(1, activity.getPresenter().getCurrentIndex());
        TestPack.tap(options(page(activity, 1).findViewById(R.id.ll_topicMain)).get(0));
        // After 1000 ms, pause saves the elapsed time and the current index, which is 2 after the
        // second answer.
        AppHost.runFor(1000);
        controller.pause();
        assertTrue(DbAdapter.getElapseTime(app, TestPack.MOCK_TEST) >= 1000);
        assertEquals("2", query("select CurTestIndex from MemCurIndex where DataBaseType=?", TestPack.MOCK_TEST));
        // Resuming lets the timer run on for the rest of the exam.
        controller.resume();

        // Sets the MemCurIndex row to known values before submitting; the CreditSeven and
        // CreditPosition read back below are written over this row.
        DbAdapter.updateMemCurIndex(app, TestPack.MOCK_TEST, 11, "7", "");
        TestPack.tap(activity.findViewById(R.id.btn_submit));
        TextView unanswered = (TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        // Three questions with two answered leaves question 22, reset to "N" above, unanswered.
        assertEquals("还有1道题未答", unanswered.getText().toString());
        assertEquals("交卷", text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), android.R.id.button1));
        TestPack.tap(ShadowDialog.getLatestDialog().findViewById(android.R.id.button1));
        AppHost.runFor(500);
        Dialog result = ShadowDialog.getLatestDialog();
        // Question 21 is right with A, 23 is wrong since its answer is B, and 22 is blank, so 1 of
        // 3 gives 33.
        assertEquals("正确率33%", ((TextView) result.findViewById(R.id.dialog_exam_result_rate_text)).getText().toString());
        assertEquals("33", query("select CreditSeven from MemCurIndex where DataBaseType=?", TestPack.MOCK_TEST));
        assertEquals("1", query("select CreditPosition from MemCurIndex where DataBaseType=?", TestPack.MOCK_TEST));
        // The wrong answer to question 23 lands in MyWrongSet.
        assertEquals("23", query("select QuestionId from MyWrongSet where QuestionId=?", 23));
        assertEquals("4", query("select InfoTable from UserInfoUpload where QuestionId=?", 21));

        // back on the result closes the exam screen with it
        result.onBackPressed();
        AppHost.runFor(100);
        assertTrue(activity.isFinishing());

        // The result's confirm button starts the ranking screen with the mock test's id as
        // MyRankSelectID.
        TestPack.tap(result.findViewById(R.id.dialog_exam_result_confirm_button));
        Intent ranking = shadowOf(activity).getNextStartedActivity();
        assertEquals(TestPack.MOCK_TEST, ranking.getIntExtra("MyRankSelectID", 0));
        RankingByCredit scores = Robolectric.buildActivity(RankingByCredit.class, ranking).setup().get();
        // The single scored attempt makes the average equal its score of 33.
        assertEquals("共1次成绩，平均分：33",
                ((TextView) scores.findViewById(R.id.tv_ranking_summary)).getText().toString());
    }

    @Test
    public void nightModeRestartsTheScreenInTheNightThemesColours() throws Exception {
        Topic3Activity activity = open(TopicMode.Practice).get();
        // In day mode the question page is white.
        assertEquals(0xFFFFFFFF, ((ColorDrawable) page(activity, 0).getBackground()).getColor());
        ((Toolbar) activity.findViewById(R.id.toolbar_exam)).getMenu().performIdentifierAction(R.id.menu_item_setting, 0);
        PopupWindow settings = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // Toggling night mode starts a fresh Topic3Activity; that intent is built here to read the
        // night colours.
        TestPack.tap(settings.getContentView().findViewById(R.id.cb_topic_night_mode));
        Intent restart = shadowOf(activity).getNextStartedActivity();
        Topic3Activity night = Robolectric.buildActivity(Topic3Activity.class, restart).setup().get();
        assertEquals(0xFF263238, ((ColorDrawable) night.findViewById(R.id.toolbar_exam).getBackground()).getColor());
        assertEquals(0xFF1C1C1C, ((ColorDrawable) night.findViewById(R.id.fl_content).getBackground()).getColor());
        assertEquals(0xFF1C1C1C, ((ColorDrawable) night.findViewById(R.id.ll_bottm_area).getBackground()).getColor());
        // The toolbar and frame colours are set at once, but the question page only exists after
        // the questions load.
        AppHost.runFor(1500);
        View page = page(night, 0);
        assertEquals(0xFF303030, ((ColorDrawable) page.getBackground()).getColor());
        assertEquals(0xFFFFFFFF, ((TextView) page.findViewById(R.id.tv_topic)).getCurrentTextColor());
    }
}
