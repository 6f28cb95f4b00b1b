/*
 * Recycler row for one teacher. setData stores a course name and a teacher, and updateView, called
 * afterwards, writes them into the views, blanking every text for null input. The photo loads
 * asynchronously through Universal Image Loader: the ImageView is tagged with the requested URL
 * and shows a placeholder until the listener delivers the bitmap.
 */
package com.tellenix.ui.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.tellenix.R;
import com.tellenix.bean.VideoDetail.Teacher;
import com.tellenix.util.StringUtils;

/**
 * One teacher of a course: photo, name, introduction, and the course's name.
 */
public class TeacherIntroduceViewHolder extends BaseRecyclerViewHolder {
    ImageView mIvTeacherIcon;
    TextView mTvTeacherName;
    TextView mTvTeacherInfo;
    TextView mTvCourseName;

    private String courseName;
    private Teacher teacher;

    public TeacherIntroduceViewHolder(View itemView) {
        super(itemView);
        mIvTeacherIcon = (ImageView) itemView.findViewById(R.id.iv_teacher_icon);
        mTvTeacherName = (TextView) itemView.findViewById(R.id.tv_teacher_name);
        mTvTeacherInfo = (TextView) itemView.findViewById(R.id.tv_teacher_info);
        mTvCourseName = (TextView) itemView.findViewById(R.id.tv_course_name);
    }

    /**
     * Only stores the values; nothing on screen changes until updateView runs.
     */
    public void setData(String courseName, Teacher teacher) {
        this.courseName = courseName;
        this.teacher = teacher;
    }

    @Override
    public void updateView() {
        mTvCourseName.setText(courseName == null ? "" : courseName);
        if (teacher == null) {
            mTvTeacherName.setText("");
            mTvTeacherInfo.setText("");
            // A null tag means a load still running for this row's previous teacher no longer
            // matches it.
            mIvTeacherIcon.setTag(null);
            return;
        }
        mTvTeacherName.setText(teacher.getName());
        mTvTeacherInfo.setText(teacher.getInfo());

        String iconUrl = teacher.getImg();
        // The tag tells the loading listener which photo this (possibly reused) row waits for.
        mIvTeacherIcon.setTag(iconUrl);
        // Placeholder first, so a reused row does not keep the previous teacher's photo while
        // loading, or when the URL is empty.
        mIvTeacherIcon.setImageResource(R.drawable.default_load);
        if (StringUtils.isNotEmpty(iconUrl)) {
            ImageLoader.getInstance().loadImage(iconUrl, new TeacherIconLoadingListener(this, iconUrl));
        }
    }
}
