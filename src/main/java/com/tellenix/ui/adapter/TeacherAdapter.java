/*
 * Lists the teachers of one course in a RecyclerView, each row bound through
 * TeacherIntroduceViewHolder from the video_teacher_intro_item layout.
 */
package com.tellenix.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.tellenix.R;
import com.tellenix.bean.VideoDetail.Teacher;
import com.tellenix.ui.viewholder.TeacherIntroduceViewHolder;

import java.util.List;

public class TeacherAdapter extends BaseRecyclerAdapter {

    private String courseName = "";
    private List<Teacher> teachers;

    public TeacherAdapter(String courseName, List<Teacher> teachers) {
        this.courseName = courseName;
        this.teachers = teachers;
    }

    @Override
    public int getItemCount() {
        return teachers.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TeacherIntroduceViewHolder h = (TeacherIntroduceViewHolder) holder;
        // Every row gets the same course name paired with its own teacher, then refreshes its
        // views from that data.
        h.setData(courseName, teachers.get(position));
        h.updateView();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with a null parent, so the root's layout attributes are not applied and rows
        // take the layout manager's default params.
        View view = View.inflate(parent.getContext(), R.layout.video_teacher_intro_item, null);
        TeacherIntroduceViewHolder vh = new TeacherIntroduceViewHolder(view);
        return vh;
    }

}
