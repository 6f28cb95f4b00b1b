/*
 * Header view that shows the whole number of days from today until the fixed startDate and the
 * weekday of startDate, and wires four row layouts to the four ExamCountdownClickListener classes.
 * The constructors call initView, which inflates the layout, runs bindViews and adds the result as
 * a child. The layoutOne to layoutFour fields are package-visible because those listeners read
 * them on each click to find the text they pass on.
 */
package com.tellenix.ui.fragment;

import android.content.Context;
import android.text.format.Time;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.GregorianCalendar;

public class ExamCountdownView extends LinearLayout {

    private Time today;
    /**
     * Must stay in yyyyMMdd form: daysBetween parses it with that pattern and getWeekday splits it
     * arithmetically as an eight-digit number.
     */
    private final String startDate = "20160322"; //start date
    RelativeLayout layoutOne;
    RelativeLayout layoutTwo;
    RelativeLayout layoutThree;
    RelativeLayout layoutFour;

    public ExamCountdownView(Context context) {
        this(context, null);
    }

    public ExamCountdownView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    /**
     * Returns end minus today in whole days, truncated by long division; for example, today
     * 20160320 and end 20160322 give 2, and a today later than end gives a negative count.
     */
    private double daysBetween(String end) {
        Date smdate = null, bdate = null;
        // 获取当前时间
        today = new Time("GMT+8");
        today.setToNow();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
        String mYear = String.valueOf(today.year); //当前年份
        // Time.month counts from 0, hence the +1.
        String mMonth = String.valueOf(today.month + 1); //当前月份
        String mDay = String.valueOf(today.monthDay); //当前日期
        // 如果月份是各位数，如：8，就自动转换成08
        String todayText = null;
        // The four branches zero-pad month and day to two digits, and exactly one of their
        // conditions holds for any date; for example, month 3 and day 5 give 2016 + "0" + "3" +
        // "0" + "5" = 20160305.
        if (todayText == null && today.month + 1 <= 9 && today.monthDay <= 9) {
            todayText = mYear + "0" + mMonth + "0" + mDay;
        }
        if (todayText == null && (today.month + 1) > 9 && (today.monthDay) > 9) {
            todayText = mYear + mMonth + mDay;
        }
        if (todayText == null && (today.month + 1) <= 9 && (today.monthDay) > 9) {
            todayText = mYear + "0" + mMonth + mDay;
        }
        if (todayText == null && (today.month + 1) > 9 && (today.monthDay) <= 9) {
            todayText = mYear + mMonth + "0" + mDay;
        }
        try {
            // A parse failure is only printed, and the Date stays null.
            smdate = sdf.parse(todayText);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        try {
            bdate = sdf.parse(end);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        GregorianCalendar cal = new GregorianCalendar();
        GregorianCalendar bcal = new GregorianCalendar();
        cal.setTime(smdate);
        bcal.setTime(bdate);
        long time1 = cal.getTimeInMillis();
        long time2 = bcal.getTimeInMillis();
        // A day is 1000 * 3600 * 24 = 86,400,000 ms, which fits in an int.
        long between_days = (time2 - time1) / (1000 * 3600 * 24);
        return Double.parseDouble(String.valueOf(between_days));

    }

    private void initView() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // Inflated with no parent, then attached through addView in the next step.
        View view = inflater.inflate(2130903130, null);
        bindViews(view);
        addView(view);
    }

    private void bindViews(View view) {
        // The double from daysBetween is cast back to int for display.
        int day= (int) daysBetween(startDate);
        TextView dateText= (TextView) view.findViewById(2131689858);
        dateText.setText(String.valueOf(day));
        TextView weekdayText= (TextView) view.findViewById(2131689861);
        // Prefixes "星期" to the single character returned by getWeekday.
        weekdayText.setText("星期"+getWeekday(startDate));


        layoutOne= (RelativeLayout) view.findViewById(2131689863);
        // Each row gets its own listener holding this view, so on a click the listener can reach
        // both that row field and the Context.
        layoutOne.setOnClickListener(new ExamCountdownClickListener(this));
        layoutTwo= (RelativeLayout) view.findViewById(2131689865);
        layoutTwo.setOnClickListener(new ExamCountdownClickListener2(this));
        layoutThree= (RelativeLayout) view.findViewById(2131689867);
        layoutThree.setOnClickListener(new ExamCountdownClickListener3(this));
        layoutFour= (RelativeLayout) view.findViewById(2131689869);
        layoutFour.setOnClickListener(new ExamCountdownClickListener4(this));
    }

    /** 根据日期获取星期　*/
    private String getWeekday(String date){//必须yyyyMMdd
        // Splits the yyyyMMdd number: for 20160322, y = 2016, m = 20160322 % 10000 / 100 = 3 and d
        // = 22.
        int y = Integer.parseInt(date)/10000;
        int m = Integer.parseInt(date)%10000/100;
        int d = Integer.parseInt(date)%10000%100;
        // 世纪数按 20 计算
        int c = 20;
        y=y%100;
        // Works with century c fixed at 20 and a two-digit year; for 20160322 it gives 16 + 4 + 5
        // − 40 + 104/10 (=10) + 22 − 1 = 16, and 16 % 7 = 2, which the switch maps to 二.
        int w = y+y/4+c/4-2*c+26*(m+1)/10+d-1;
        w=w%7;
        String weekday = null;
        // Cases 0 to 6 map to 日 and then 一 through 六; any other w leaves weekday null.
        switch (w) {
            case 0:
                weekday = "日";
                break;
            case 1:
                weekday = "一";
                break;
            case 2:
                weekday = "二";
                break;
            case 3:
                weekday = "三";
                break;
            case 4:
                weekday = "四";
                break;
            case 5:
                weekday = "五";
                break;
            case 6:
                weekday = "六";
                break;
        }
        return weekday;
    }
}
