/*
 * Shows one course row: a cover image and the course name. Depending on whether a play record
 * exists, it also shows either a description with a learner count, or the last-played title,
 * progress and a continue action. setData stores the course, image host and mode, and updateView
 * renders them. When there is a record, the row container and the continue text share one
 * MyCourseParentClickListener that is given the play record.
 */
package com.tellenix.ui.viewholder;

import com.tellenix.R;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;
import com.tellenix.bean.MyCourseAtyBean;
import com.tellenix.util.StringUtils;
import com.tellenix.util.TimeFormatter;
import com.tellenix.video.model.VideoPlayInfoBean;

import java.io.File;

public class MyCourseParentViewHolder extends BaseViewHolder<MyCourseParentViewHolder> {
    @Bind(R.id.item_exlv_my_course_child_iv_image)
    ImageView mIvImage;
    @Bind(R.id.txt_title)
    TextView mTvTitle;
    @Bind(R.id.item_exlv_my_course_child_txt_time)
    TextView mTvHourCount;
    @Bind(R.id.item_exlv_my_course_child_rl_no_record)
    RelativeLayout mRlHasnotRecord;
    @Bind(R.id.item_exlv_my_course_child_txt_last_play_title)
    TextView mTvRecordTitle;
    @Bind(R.id.item_exlv_my_course_child_txt_continue)
    TextView mTvContinue;
    @Bind(R.id.item_exlv_my_course_child_rl_record)
    RelativeLayout mRlHasRecord;
    @Bind(R.id.item_exlv_my_course_child_iv_describe)
    TextView mTvProfile;
    @Bind(R.id.item_exlv_my_course_child_txt_last_play_time)
    TextView mTvRecordTime;
    @Bind(R.id.divider)
    View mDivider;
    @Bind(R.id.ll_parent_item)
    LinearLayout mLlItem;

    /**
     * Package-private, so other classes in this package can read the current course.
     */
    MyCourseAtyBean.CourseBean course;
    private String imageHost;

    private int mode;

    public MyCourseParentViewHolder(Context context) {
        super(context);
        ButterKnife.bind(this, getRootView());
    }

    @Override
    public void updateView() {

        // Without a course or its price nothing is rendered, so a reused holder keeps the previous
        // row's content.
        if (course == null || course.getPrice() == null) {
            return;
        }

        // The fallback host is written back into the field, so it stays in use until the next
        // setData.
        if (StringUtils.isEmpty(imageHost)) {
            imageHost = "http://www.courses.example";
        }
        // Host and image path are joined as they are, with no separator added between them.
        String adPic = imageHost + course.getPrice().getAdpic();

        // The same drawable serves as placeholder and error image; fit makes Picasso wait until
        // the ImageView has a size and then scale to it.
        Picasso.with(mIvImage.getContext()).load(adPic).placeholder(R.drawable.bg_default_1_1).error(R.drawable.bg_default_1_1).fit().into(mIvImage);
        mTvTitle.setText(course.getPrice().getName());

        VideoPlayInfoBean videoPlayInfoBean = course.getVideoPlayInfo();
        if (videoPlayInfoBean == null) {//没有学习记录
            mTvProfile.setText(course.getPrice().getMemo());
            // Clearing the listener leaves the view clickable, hence the explicit
            // setClickable(false); in the other branch, setOnClickListener makes the view
            // clickable again.
            mLlItem.setOnClickListener(null);
            mLlItem.setClickable(false);
            mRlHasnotRecord.setVisibility(View.VISIBLE);
            mRlHasRecord.setVisibility(View.GONE);
            // The click count is followed by a fixed text suffix.
            mTvHourCount.setText(course.getPrice().getClickNum() + "人正在学习");
        } else {
            mRlHasnotRecord.setVisibility(View.GONE);
            mRlHasRecord.setVisibility(View.VISIBLE);
            // Progress is the formatted position and duration joined by File.separator, which is
            // "/" on Android, giving text of the form position/duration.
            String duration = TimeFormatter.format(videoPlayInfoBean.getPosition()) + File.separator + TimeFormatter.format(videoPlayInfoBean.getDuration());
            mTvRecordTime.setText(duration);
            mTvRecordTitle.setText(videoPlayInfoBean.getTitle());
            MyCourseParentClickListener clickListener = new MyCourseParentClickListener(this, videoPlayInfoBean);
            mTvContinue.setOnClickListener(clickListener);
            mLlItem.setOnClickListener(clickListener);
        }
        // A mode of 0 hides the divider; any other value shows it.
        mDivider.setVisibility(mode == 0 ? View.GONE : View.VISIBLE);
    }

    public void setData(MyCourseAtyBean.CourseBean courseBean, String imageHost, int mode) {
        this.course = courseBean;
        this.imageHost = imageHost;
        this.mode = mode;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_exlv_my_course_child;
    }
}
