/*
 * Shows and posts comments for one course's feed through the Umeng community SDK. newInstance
 * stores the course in the arguments. onCreateView reads it back and builds the views.
 * onViewCreated then starts the SDK, logs the user in, and fetches the comment list and the feed
 * item. Those results arrive in separate listener classes, which write into this fragment's
 * package-visible fields (comments, commUser, feedItem). Pressing the input opens a dialog whose
 * button calls submitComment, and a bottom pull on the list pages in more comments.
 */
package com.tellenix.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;
import com.umeng.comm.core.CommunitySDK;
import com.umeng.comm.core.beans.CommUser;
import com.umeng.comm.core.beans.Comment;
import com.umeng.comm.core.beans.FeedItem;
import com.umeng.comm.core.impl.CommunityFactory;
import com.tellenix.R;
import com.tellenix.bean.VideoDetail;
import com.tellenix.global.EverStarApplication;
import com.tellenix.global.UserInfo;
import com.tellenix.ui.widget.CommentEditText;
import com.tellenix.util.CollectionUtils;
import com.tellenix.util.ToastUtil;
import com.tellenix.video.util.NetworkChecker;

import java.util.List;

/**
 * 视频评论
 * A simple {@link Fragment} subclass.
 */
public class CommentFragment extends Fragment implements View.OnFocusChangeListener {
    RecyclerView recyclerView;
    SwipyRefreshLayout refreshLayout;
    TextView commentCountView;

    /**
     * The course whose feed id drives every fetch and post. It stays null when no arguments were
     * set.
     */
    VideoDetail.CourseBean course;
    CommunitySDK communitySdk;
    /**
     * The list backing the recycler adapter. CommentsLoadListener replaces it, and the next-page
     * and reload listeners add to it in place.
     */
    List<Comment> comments;
    /**
     * The row count at the last bottom pull, plus the rows a next page added.
     * CommentRefreshListener uses it to find the last loaded comment.
     */
    int loadedCount;
    /**
     * Set by UmengLoginListener once login completes. submitComment dereferences it, so a submit
     * needs the login callback to have run.
     */
    CommUser commUser;
    /**
     * Set by FeedItemLoadListener. CommentSubmitListener raises its commentCount after each
     * successful post.
     */
    FeedItem feedItem;
    /**
     * A single Comment made in onActivityCreated and reused by every post. submitComment
     * overwrites its feedId, text and creator each time.
     */
    private Comment newComment;

    private View rootView;
    private static String[] tags;
    /**
     * Replaced by CommentInputTouchListener on each press of the input. submitComment looks up the
     * edit field inside it.
     */
    AlertDialog commentDialog;

    public CommentFragment() {
        // Required empty public constructor
    }

    /**
     * Stores the course under its class's simple name, which loadArguments reads back. Tags go
     * into a static field shared by every instance, so the latest call decides them. An empty tag
     * string clears them.
     */
    public static CommentFragment newInstance(VideoDetail.CourseBean course) {
        Bundle args = new Bundle();
        args.putSerializable(VideoDetail.CourseBean.class.getSimpleName(), course);

        CommentFragment fragment = new CommentFragment();
        fragment.setArguments(args);
        String tag = course.getTags();
        // For example, the tag string "a,b," gives {"a", "b"}, because split drops trailing empty
        // entries.
        tags = TextUtils.isEmpty(tag) ? null : tag.split(",");
        return fragment;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        newComment = new Comment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_comment, container, false);
        // course must be set here, because onViewCreated runs after this method and reads its feed
        // id.
        loadArguments();
        initViews();
        return rootView;
    }

    private void initViews() {
        recyclerView = (RecyclerView) rootView.findViewById(R.id.comment_list);
        refreshLayout = (SwipyRefreshLayout) rootView.findViewById(R.id.refresh);
        LinearLayout layoutTag = (LinearLayout) rootView.findViewById(R.id.tags);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(),
                LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        EditText inputView = (EditText) rootView.findViewById(R.id.comment_editText);
        commentCountView = (TextView) rootView.findViewById(R.id.reply_count);
        TextView tvQq = (TextView) rootView.findViewById(R.id.tv_qq);
        // With no Qq value the line is hidden and gets no click handler.
        if (TextUtils.isEmpty(UserInfo.getInstance().getQq())) {
            tvQq.setVisibility(View.GONE);
        } else {
            String str = getActivity().getString(R.string.hint_enjoy) + UserInfo.getInstance().getQq();
            SpannableString spanText = new SpannableString(str);
            // The colour runs from just after the first ':' to the end. For "join:123" that is
            // indices 5 to 8. With no ':', indexOf gives -1, so the whole string is coloured.
            spanText.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.ColorPrimary)),
                    str.indexOf(":") + 1, str.toCharArray().length,
                    SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvQq.setText(spanText);
            String code = EverStarApplication.userInfo.getKey();
            // The click opens the share helper only when the user info holds a non-empty key.
            if (!TextUtils.isEmpty(code)) {
                tvQq.setOnClickListener(new QqClickListener(this, code));
            }
        }
        if (tags == null || tags.length == 0) {
            layoutTag.setVisibility(View.GONE);
        } else {
            // Each child view takes the tag at the same index. Children beyond the tag count
            // become INVISIBLE, so they keep their space. For example, three children and two tags
            // leave the third one blank. Tags beyond the child count are not shown.
            for (int i = 0; i < layoutTag.getChildCount(); i++) {
                TextView tvTag = (TextView) layoutTag.getChildAt(i);
                if (i < tags.length) {
                    tvTag.setText(tags[i]);
                } else {
                    tvTag.setVisibility(View.INVISIBLE);
                }
            }
        }
        inputView.setOnFocusChangeListener(this);
        // This touch listener opens the comment dialog. The focus listener set just above does
        // nothing.
        inputView.setOnTouchListener(new CommentInputTouchListener(this));
    }

    final void submitComment() {
        // The edit field is found in the dialog by a numeric id. When it is null, both the
        // empty-text check and the text assignment are skipped.
        CommentEditText et = (CommentEditText) commentDialog.findViewById(2131689781);
        // The checks run in order (fast click, network, empty text, guest user), and the first one
        // that fails ends the submit. Only the later three show a toast.
        if (CollectionUtils.isFastClick()) {
            return;
        }
        if (!NetworkChecker.isNetworkAvailable(getActivity())) {
            ToastUtil.show("当前网络不可用", Toast.LENGTH_SHORT);
            return;
        }
        if (et != null && TextUtils.isEmpty(et.getText())) {
            ToastUtil.show("评论内容不能为空", Toast.LENGTH_SHORT);
            return;
        }
        // A user whose sourceUid equals this fixed value is refused with a toast. commUser must
        // already be set by the login callback.
        if (commUser.sourceUid.equals("guestKuaiJiCongYe")) {
            ToastUtil.show("亲,登录后才可以参与评论哦!", Toast.LENGTH_SHORT);
            return;
        }
        newComment.feedId = course.getFeedId();
        if (et != null) {
            newComment.text = et.getText().toString();
        }
        newComment.creator = commUser;
        // CommentSubmitListener turns the spinner on, updates the count on success, and refetches
        // the list to show the new comment.
        communitySdk.postComment(newComment, new CommentSubmitListener(this));
    }

    /**
     * Load the course passed in the fragment arguments.
     */
    private void loadArguments() {
        Bundle arguments = getArguments();
        // With no arguments, course stays null.
        if (arguments != null) {
            this.course =
                    (VideoDetail.CourseBean) arguments.getSerializable(VideoDetail.CourseBean.class
                            .getSimpleName());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The SDK is obtained and initialised with the application context, before any of the
        // calls below use it.
        this.communitySdk = CommunityFactory.getCommSDK(getActivity().getApplicationContext());
        communitySdk.initSDK(this.getActivity().getApplicationContext());
        String name = EverStarApplication.userInfo.getPhoneNum();
        // Only pulls from the bottom are enabled. CommentRefreshListener turns them into next-page
        // fetches.
        refreshLayout.setDirection(SwipyRefreshLayoutDirection.BOTTOM);
        refreshLayout.setColorSchemeColors(getActivity().getResources().getColor(2131624047));
        refreshLayout.setDistanceToTriggerSync(100);
        refreshLayout.setOnRefreshListener(new CommentRefreshListener(this));
        // The phone number serves as both the account id and the display name for the login.
        communitySdk.loginToUmengServerBySelfAccount(getActivity(),
                name, name, new UmengLoginListener(this));
        // The login and the two fetches are started together. Each listener writes its own field
        // when its result arrives.
        communitySdk.fetchFeedComments(course.getFeedId(),
                new CommentsLoadListener(this));
        communitySdk.fetchFeedWithId(course.getFeedId(), new FeedItemLoadListener(this));
    }


    @Override
    public void onFocusChange(View view, boolean hasFocus) {

    }

}
