/*
 * Lists the notes of a test-info bean in a RecyclerView and plays a staggered entrance animation
 * on each row the first time it appears while moving forward. Binding sets the row's data, flags
 * the final note, then animates; lastAnimatedPosition records the highest position animated so
 * far.
 */
package com.tellenix.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;

import com.tellenix.R;
import com.tellenix.bean.TestInfoBean;
import com.tellenix.ui.viewholder.TestInfoViewHolder;
import com.tellenix.util.tools.ActivityNavigator;

/**
 *
 * <p>
 * Description: 测试须知的adapter<br/>
 */

public class TestInfoAdapter extends RecyclerView.Adapter {

    private final TestInfoBean testInfo;

    private final Context context;

    /**
     * 上次动画的位置
     */
    private int lastAnimatedPosition = -1;

    public TestInfoAdapter(TestInfoBean testInfo, Context context) {
        this.context = context;
        this.testInfo = testInfo;
    }

    /**
     * 对各个view运行动画
     */
    private void animateItem(TestInfoViewHolder holder, int position) {
        // Only positions beyond the highest one animated so far run, so earlier rows show without
        // animation when scrolled back to; the starting value of -1 lets position 0 animate.
        if (position > lastAnimatedPosition) {

            // The image slides down from 15 dp above its place, converted to pixels for this
            // screen, while it scales up from zero and spins a full turn.
            float y_square = ActivityNavigator.dpToPx(context, 15);
            // 上圆运动
            TranslateAnimation translateAnimation = new TranslateAnimation(0f, 0f, -y_square, 0);
            translateAnimation.setStartOffset(50L);

            ScaleAnimation scaleAnimation = new ScaleAnimation(0, 1, 0, 1);

            RotateAnimation animation = new RotateAnimation(0, 360f);

            AnimationSet as = new AnimationSet(true);
            as.addAnimation(translateAnimation);
            as.addAnimation(animation);
            as.addAnimation(scaleAnimation);
            as.setDuration(450L);
            // Offsets grow with position so rows appear one after another: position 3 waits 3 ×
            // 450 = 1350 ms, when position 2's 450 ms run ends.
            as.setStartOffset(position * 450);
            holder.mSlideImage.startAnimation(as);

            AlphaAnimation alpha = new AlphaAnimation(0f, 1f);
            alpha.setDuration(600L);
            // The fade keeps its end state of full opacity; the text fades over 600 ms, longer
            // than the image's 450.
            alpha.setFillAfter(true);
            alpha.setStartOffset(position * 450);
            holder.mContent.startAnimation(alpha);

            float sLeft = ActivityNavigator.dpToPx(context, 66);
            float sLeft_1 = ActivityNavigator.dpToPx(context, 33);

            lastAnimatedPosition = position;
        }
    }

    public TestInfoViewHolder createInfoViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_testinfor_inforitem, parent,
                false);
        return new TestInfoViewHolder(v);
    }

    public void bindInfoViewHolder(TestInfoViewHolder holder, int position) {
        // Keeps RecyclerView from recycling this holder, so a row's views and any animation on
        // them stay with that row.
        holder.setIsRecyclable(false);
        holder.setData(testInfo.getNotes().get(position));
        holder.updateView();
        // 标记最后一个元素
        if (position == testInfo.getNotes().size() - 1)
            holder.markAsLast();
        animateItem(holder, position);
    }

    @Override
    public int getItemCount() {
        return testInfo.getNotes().size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindInfoViewHolder((TestInfoViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createInfoViewHolder(parent, viewType);
    }

}
