/*
 * Attribute ids for thumb colour, max and min value and dot step, followed by a zero entry.
 */
package com.tellenix.ui.widget;

import com.tellenix.R;

public class AttributeIds {

    public static final int[] attributeIds = new int[]{
            R.attr.thumbColor,
            R.attr.maxValue,
            R.attr.minValue,
            R.attr.dotStep,
            0};

}
