/*
 * A Chronometer subclass that adds no behavior; its three constructors forward unchanged, so it
 * can be created in code or inflated from layout XML.
 */
package com.tellenix.topic.adapter;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Chronometer;

public class ChronometerView extends Chronometer {

	public ChronometerView(Context context) {
		super(context);
	}
	
	public ChronometerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
	
	public ChronometerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

}
