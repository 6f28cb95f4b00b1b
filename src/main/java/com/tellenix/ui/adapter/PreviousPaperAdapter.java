/*
 * Backs a list of category entries with PreviousViewHolder rows, writing title, score, description
 * and star rating into each row. Clicks go through a per-row PreviousItemClickListener to the
 * OnItemClickListener held here, which is package-visible so that listener can read it.
 */
package com.tellenix.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.tellenix.bean.CategoryEntity;
import com.tellenix.ui.viewholder.PreviousViewHolder;
import com.tellenix.util.LogUtils;

import java.util.List;

public class PreviousPaperAdapter extends BaseAdapter{
	private Context context;
	private List<CategoryEntity> categories;
	
	OnItemClickListener listener;
	
	public PreviousPaperAdapter(Context context, List<CategoryEntity> categoryEntities, OnItemClickListener listener) {
		this.context = context;
		this.categories = categoryEntities;
		this.listener = listener;
    }
	
	/**
	 * Any exception while setting the row's fields is caught, so one bad entry is logged with all
	 * four of its values instead of escaping from getView.
	 */
	private void bindData(PreviousViewHolder viewHolder, int postion) {
		CategoryEntity baseDto = (CategoryEntity)getItem(postion);
		try {
			viewHolder.paperName.setText(baseDto.title);
			viewHolder.fenshu.setText(String.valueOf(baseDto.score));
			viewHolder.questionFeature.setText(baseDto.describe);
			viewHolder.ratingBar.setRating((float)baseDto.star);
		} catch (Exception e) {
			LogUtils.debug("CategoryEntity", "title:" + baseDto.title + "score:" + baseDto.score + "describe:" + baseDto.describe + "star:" + baseDto.star);
			LogUtils.error("bindData", e.getMessage());
		}
	}
	
	@Override
	public int getCount() {

        return categories.size();
	}

	@Override
	public Object getItem(int position) {

		return categories.get(position);
	}

	@Override
	public long getItemId(int position) {

		return position;
	}

	@Override
	public View getView(int postion, View convertView, ViewGroup parent) {
		PreviousViewHolder viewHolder = null;
		if (convertView == null) {
			viewHolder = new PreviousViewHolder(context);
			convertView = viewHolder.getView();
			convertView.setTag(viewHolder);
		} else {
        	viewHolder = (PreviousViewHolder) convertView.getTag();
        }
		bindData(viewHolder, postion);
		// A new listener is attached on every bind, so a recycled row reports its current position
		// rather than the one it was first created for.
		convertView.setOnClickListener(new PreviousItemClickListener(this, postion));
		return convertView;
	}

}
