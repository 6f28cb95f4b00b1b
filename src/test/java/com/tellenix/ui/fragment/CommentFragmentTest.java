/*
 * Checks the course comment list in the play screen. Comments are paged twenty at a time and the
 * total count is shown. New posts come from the app's signed-in user and go to the top, and a
 * fragment for another course starts clean. The seed comments are posted through the community SDK
 * under one account before the app user is switched to another, so the author of later posts can
 * be told apart.
 */
package com.tellenix.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Application;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.google.gson.Gson;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;
import com.tellenix.AppHost;
import com.tellenix.R;
import com.tellenix.WithServer;
import com.tellenix.bean.VideoDetail;
import com.tellenix.bean.doorbell.MediaPlayDoorBell;
import com.tellenix.global.EverStarApplication;
import com.tellenix.mvp.presenter.activity.Main2Activity;
import com.tellenix.mvp.presenter.activity.MediaPlayActivity;
import com.tellenix.util.PreferenceUtil;
import com.tellenix.util.constant.PrefKeys;
import com.umeng.comm.core.CommunitySDK;
import com.umeng.comm.core.beans.Comment;
import com.umeng.comm.core.impl.CommunityFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CommentFragmentTest extends WithServer {

    @Test
    public void courseCommentsListPageOnAndTakeAPostFromTheSignedInUser() throws Exception {
        PreferenceUtil.putBoolean(PrefKeys.FIRST_LAUNCH, false);
        AppHost.launch(Main2Activity.class);
        Application app = RuntimeEnvironment.getApplication();
        CommunitySDK sdk = CommunityFactory.getCommSDK(app);
        sdk.loginToUmengServerBySelfAccount(app, "13800000002", "13800000002", null);
        // Twenty-one comments make one full page of 20 plus one left for the next page.
        for (int i = 0; i < 21; i++) {
            Comment comment = new Comment();
            comment.feedId = "course-1";
            comment.text = "earlier " + i;
            sdk.postComment(comment, null);
        }
        // The app user changes after seeding, so the fragment's community user must follow this
        // phone, not the account that posted the seed comments.
        EverStarApplication.userInfo.setPhoneNum("13800000001");
        EverStarApplication.userInfo.username = "13800000001";

        MediaPlayDoorBell bell = new MediaPlayDoorBell();
        // A paid course streamed rather than played locally, passed in the intent under the bell
        // class's simple name.
        bell.setLocalPlay(false).setPriceId("1").setPrice(199).setProduceName("course").setCouldBuyOnPhone(true);
        Intent intent = new Intent(app, MediaPlayActivity.class).putExtra(MediaPlayDoorBell.class.getSimpleName(), bell);
        MediaPlayActivity play = Robolectric.buildActivity(MediaPlayActivity.class, intent).setup().get();
        AppHost.runFor(1000);
        CommentFragment comments = null;
        // Of the play screen's fragments, the last CommentFragment in the list is kept.
        for (Fragment f : play.getSupportFragmentManager().getFragments()) {
            if (f instanceof CommentFragment) {
                comments = (CommentFragment) f;
            }
        }
        assertEquals(20, comments.recyclerView.getAdapter().getItemCount());
        // The count view shows the total of 21 while the list holds only the first page.
        assertEquals("21", comments.commentCountView.getText().toString());
        assertEquals("13800000001", comments.commUser.sourceUid);

        // A pull at the bottom loads the next page, here the one remaining comment.
        new CommentRefreshListener(comments).onRefresh(SwipyRefreshLayoutDirection.BOTTOM);
        AppHost.runFor(200);
        assertEquals(21, comments.recyclerView.getAdapter().getItemCount());

        View input = comments.getView().findViewById(R.id.comment_editText);
        // A touch on the input field, not a click, opens the comment dialog.
        input.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        ((EditText) comments.commentDialog.findViewById(R.id.et_comment_content)).setText("clear and short");
        comments.commentDialog.findViewById(R.id.btn_comment_add).performClick();
        AppHost.runFor(300);
        assertEquals(22, comments.recyclerView.getAdapter().getItemCount());
        // The new comment is placed first in the list, and the count rises with it.
        assertEquals("clear and short", comments.comments.get(0).text);
        assertEquals("22", comments.commentCountView.getText().toString());

        // a course without tags shows none, whatever the course before had
        CommentFragment untagged = CommentFragment.newInstance(
                new Gson().fromJson("{\"feedId\":\"course-9\"}", VideoDetail.CourseBean.class));
        // commitNow attaches the fragment at once, so its view can be checked right away.
        play.getSupportFragmentManager().beginTransaction().add(android.R.id.content, untagged).commitNow();
        assertEquals(View.GONE, untagged.getView().findViewById(R.id.tags).getVisibility());

        // a pull on a course with no comments yet stops its spinner
        AppHost.runFor(300);
        // The spinner is started by hand, and the assert follows onRefresh with no loop run
        // between, so the listener must stop it directly.
        untagged.refreshLayout.setRefreshing(true);
        new CommentRefreshListener(untagged).onRefresh(SwipyRefreshLayoutDirection.BOTTOM);
        assertFalse(untagged.refreshLayout.isRefreshing());
    }
}
