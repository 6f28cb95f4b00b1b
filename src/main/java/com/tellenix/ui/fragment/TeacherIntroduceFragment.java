/*
 * Lists the teachers of a video in a vertical RecyclerView. newInstance stores the teacher list
 * and a base address in the arguments. onCreateView binds the layout, reads those arguments back
 * and hands both to a TeacherAdapter.
 */
package com.tellenix.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tellenix.R;
import com.tellenix.bean.VideoDetail;
import com.tellenix.ui.adapter.TeacherAdapter;
import com.tellenix.ui.fragment.base.BaseFragment;
import com.tellenix.util.LogUtils;

import java.util.ArrayList;

/**
 * Description:
 * 老师简介界面
 */

public class TeacherIntroduceFragment extends BaseFragment {


    @Bind(R.id.mRcvBottom)
    RecyclerView mRcvBottom;

    private ArrayList<VideoDetail.Teacher> teachers;
    private TeacherAdapter adapter;
    private String baseUrl;

    public TeacherIntroduceFragment() {
    }

    public static TeacherIntroduceFragment newInstance(String baseUrl, ArrayList<VideoDetail.Teacher> teachers) {
        Bundle args = new Bundle();
        // The list is stored under the Teacher class's simple name, and readArguments reads it
        // with that same key; changing one without the other leaves teachers null.
        args.putSerializable(VideoDetail.Teacher.class.getSimpleName(), teachers);
        args.putString("baseUrl", baseUrl);
        TeacherIntroduceFragment fragment = new TeacherIntroduceFragment();
        fragment.setArguments(args);
        return fragment;
    }


    private void readArguments() {
        Bundle bundle = getArguments();
        // With no arguments, both fields stay null and the adapter is built with nulls.
        if (bundle != null) {
            teachers = (ArrayList<VideoDetail.Teacher>) bundle.getSerializable(VideoDetail.Teacher.class.getSimpleName());
            baseUrl = bundle.getString("baseUrl");
        }

    }

    private void setupRecycler() {
        adapter = new TeacherAdapter(baseUrl, teachers);
        // hostContext comes from BaseFragment; the list scrolls vertically and is not reversed.
        mRcvBottom.setLayoutManager(new LinearLayoutManager(hostContext, LinearLayoutManager.VERTICAL, false));
        mRcvBottom.setAdapter(adapter);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        LogUtils.info("onCreateView", "执行了" + getClass().getName());

        View view = inflater.inflate(R.layout.fragment_teacher_introduce, null);


        // Binding has to come before setupRecycler, which uses mRcvBottom, and readArguments also
        // has to run before it, because it supplies the adapter's data.
        ButterKnife.bind(this, view);

        readArguments();
        setupRecycler();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears mRcvBottom so the fragment no longer holds the destroyed view tree.
        ButterKnife.unbind(this);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

    }


}
