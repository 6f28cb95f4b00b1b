/*
 * Renders each string of an array as a chapter row: it inflates the row layout, adds a left icon
 * for two specific labels, and marks chapters that have a saved share count. That count lives in a
 * SharedPreferences file named after the chapter text, so each chapter reads its own file.
 */
package com.tellenix.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tellenix.R;

public class SubjectArrayAdapter extends ArrayAdapter<String> {

    private Context context;

    private int layoutResId;

    public SubjectArrayAdapter(Context context, int layoutResId,
                               String[] objects) {
        super(context, layoutResId, objects);

        this.context = context;
        this.layoutResId = layoutResId;

    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        String chapter = getItem(position);

        LinearLayout row = new LinearLayout(getContext());
        String inflater = Context.LAYOUT_INFLATER_SERVICE;
        LayoutInflater li;
        li = (LayoutInflater) getContext().getSystemService(inflater);
        // With attachToRoot true, inflate returns the LinearLayout container itself, so that row
        // is what becomes non-clickable.
        li.inflate(layoutResId, row, true).setClickable(false);
        TextView chapterName = (TextView) row.findViewById(R.id.chaptername);
        if (chapter.toString().equals("试题测试")) {
            Drawable img = getContext().getResources().getDrawable(
                    R.drawable.mockexam);
            // setCompoundDrawables needs bounds already set, unlike its WithIntrinsicBounds
            // variant; here the width is the intrinsic width and the height the minimum height.
            img.setBounds(0, 0, img.getIntrinsicWidth(), img.getMinimumHeight());
            chapterName.setCompoundDrawables(img, null, null, null);
        }
        if (chapter.toString().equals("试题练习")) {
            Drawable img = getContext().getResources().getDrawable(
                    R.drawable.exambysubject);
            img.setBounds(0, 0, img.getIntrinsicWidth(), img.getMinimumHeight());
            chapterName.setCompoundDrawables(img, null, null, null);
        }
        SharedPreferences appStateInfo = context.getSharedPreferences(chapter,
                Activity.MODE_PRIVATE);
        int x = appStateInfo.getInt("ShareNum", 0);
        // A count above zero, such as 2 saved under ShareNum, hides the xin text view (INVISIBLE
        // keeps its space) and swaps the star image for the share icon; a missing entry reads as
        // 0.
        if (x > 0) {
            TextView xin = (TextView) row.findViewById(R.id.xin);
            xin.setVisibility(View.INVISIBLE);
            ImageView starts = (ImageView) row.findViewById(R.id.star);
            starts.setImageDrawable(getContext().getResources().getDrawable(
                    R.drawable.courseshare));

        }
        chapterName.setText(chapter.toString());
        return row;
    }

}
