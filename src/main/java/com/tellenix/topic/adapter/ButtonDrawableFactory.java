/*
 * Builds letter-icon drawables and text ColorStateLists for buttons. Every drawable turns resId
 * into an Alphabet constant name and has the shared static LetterIconRenderer paint it as a circle
 * or rounded square with text, fill and stroke colors. It then wraps the bitmap in a
 * BitmapDrawable. The public selector methods pair a normal and a highlight bitmap in a
 * StateListDrawable, and the text-color methods pair colors with the rows of STATE_LIST. Each call
 * renders new bitmaps; only the renderer is kept between calls.
 */
package com.tellenix.topic.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;

import com.tellenix.enumerate.Alphabet;

public class ButtonDrawableFactory {

	/**
	 * ARGB ints with full alpha in the high byte, passed straight to Paint and ColorStateList.
	 */
	public static final int COLOR_DARK = 0xff202020;

	public static final int COLOR_GREY = 0xff297be8;

	public static final int COLOR_ORANGE = 0xfff75266;

	public static final int COLOR_RED_GREY = 0xff97c632;

	public static final int COLOR_WHITE = 0xffffffff;
	// 暗灰色
	public static final int COLOR_DARK_GREY = 0xff202123;
	// 浅灰色
	public static final int COLOR_LIGHT_GREY = 0xff767676;

	/**
	 * Framework state attribute ids used as rows of STATE_LIST and as single-state keys in the
	 * selectors.
	 */
	public static final int STATE_FOCUSED = android.R.attr.state_focused;

	public static final int STATE_SELECTED = android.R.attr.state_selected;

	public static final int STATE_PRESSED = android.R.attr.state_pressed;

	public static final int STATE_CHECKED = android.R.attr.state_checked;

	/**
	 * Static, so all instances share one renderer; the first constructor call builds it, so its
	 * pixel sizes come from that first context.
	 */
	private static LetterIconRenderer iconRenderer;

	/**
	 * ColorStateList picks the first row matching the view state, and the empty row matches
	 * everything, so it must stay last as the default. Each color array below follows this order:
	 * selected, checked, pressed, focused, default.
	 */
	public static final int[][] STATE_LIST = { { STATE_SELECTED }, { STATE_CHECKED },
			{ STATE_PRESSED }, { STATE_FOCUSED }, { } };

	private Context context;

	/**
	 * Later instances reuse the renderer built for the first context; only the context used for
	 * Resources is per instance.
	 */
	public ButtonDrawableFactory(Context ctx){
		context = ctx;
		if (iconRenderer == null){
			iconRenderer = new LetterIconRenderer(context);
		}
	}

	/**
	 * resId is used as an index into Alphabet.values(): 0 draws the first constant's name, and an
	 * index past the last constant throws ArrayIndexOutOfBoundsException. The three colors go to
	 * the renderer as text, fill and stroke.
	 */
	private Drawable makeCircleDrawable(int resId, int color1, int color2,
			int color3) {

		Bitmap bitmap = iconRenderer.drawCircleIcon(Alphabet.values()[resId]
				.name(), color1, color2, color3);
		Drawable drawable = new BitmapDrawable(context.getResources(), bitmap);
		return drawable;
	}

	/**
	 * Recycles only a bitmap that is non-null and not yet recycled, so repeat calls do nothing.
	 */
	private void recycleBitmap(Bitmap bitmap) {
		if (null != bitmap && !bitmap.isRecycled()) {
			bitmap.recycle();
		}
	}

	/**
	 * Same as makeCircleDrawable but uses the rounded-square renderer.
	 */
	private Drawable makeRoundRectDrawable(int resId, int color1, int color2,
			int color3) {

		Bitmap bitmap = iconRenderer.drawRoundIcon(Alphabet.values()[resId]
				.name(), color1, color2, color3);
		Drawable drawable = new BitmapDrawable(context.getResources(), bitmap);
		return drawable;
	}

	/**
	 * Highlight face for every circle selector: text in COLOR_WHITE over a COLOR_GREY fill and
	 * stroke.
	 */
	private Drawable circleWhite(int resId) {
		return makeCircleDrawable(resId, COLOR_WHITE,
				COLOR_GREY, COLOR_GREY);
	}

	private Drawable circleGray(int resId) {
		return makeCircleDrawable(resId, COLOR_GREY,
				COLOR_WHITE, COLOR_GREY);
	}

	private Drawable circleMuted(int resId) {
		return makeCircleDrawable(resId, COLOR_GREY,
				COLOR_DARK_GREY, COLOR_GREY);
	}

	/**
	 * Text in COLOR_DARK on a COLOR_WHITE fill with a COLOR_DARK outline.
	 */
	private Drawable circleDark(int resId) {
		return makeCircleDrawable(resId, COLOR_DARK, COLOR_WHITE, COLOR_DARK);
	}

	private Drawable circleDarkMuted(int resId) {
		return makeCircleDrawable(resId, COLOR_GREY,
				COLOR_DARK_GREY, COLOR_GREY);
	}

	private Drawable roundGray(int resId) {
		return makeRoundRectDrawable(resId, COLOR_GREY,
				COLOR_WHITE, COLOR_GREY);
	}

	private Drawable roundMuted(int resId) {
		return makeRoundRectDrawable(resId, COLOR_GREY,
				COLOR_DARK_GREY, COLOR_GREY);
	}
	
	private Drawable roundDark(int resId) {
		return makeRoundRectDrawable(resId, COLOR_DARK,
				COLOR_WHITE, COLOR_DARK);
	}

	private Drawable roundDarkMuted(int resId) {
		return makeRoundRectDrawable(resId, COLOR_GREY,
				COLOR_DARK_GREY, COLOR_GREY);
	}

	/**
	 * Highlight face for every rounded selector below.
	 */
	private Drawable roundWhite(int resId) {
		return makeRoundRectDrawable(resId, COLOR_WHITE,
				COLOR_GREY, COLOR_GREY);
	}
	
	private Drawable roundMutedOutline(int resId) {
		return makeRoundRectDrawable(resId, COLOR_GREY,
				COLOR_DARK_GREY, COLOR_GREY);
	}

	/**
	 * Text stays COLOR_GREY in any selected, checked, pressed or focused state and falls back to
	 * COLOR_DARK otherwise.
	 */
	public ColorStateList circleTextColors() {
		int[] textList = { COLOR_GREY,
				COLOR_GREY, COLOR_GREY,
				COLOR_GREY, COLOR_DARK };
		ColorStateList colorStateList = new ColorStateList(STATE_LIST, textList);
		return colorStateList;
	}

	public Drawable circleOrange(int resId) {
		return makeCircleDrawable(resId, COLOR_WHITE,
				COLOR_ORANGE, COLOR_ORANGE);
	}

	/**
	 * Like circleTextColors, but the default row is COLOR_LIGHT_GREY.
	 */
	public ColorStateList circleGreyTextColors() {
		int[] textList = { COLOR_GREY,
				COLOR_GREY, COLOR_GREY,
				COLOR_GREY, COLOR_LIGHT_GREY };
		ColorStateList colorStateList = new ColorStateList(STATE_LIST, textList);
		return colorStateList;
	}

	public Drawable circleRed(int resId) {
		return makeCircleDrawable(resId, COLOR_WHITE,
				COLOR_RED_GREY, COLOR_RED_GREY);
	}

	/**
	 * COLOR_RED_GREY in every highlighted state, COLOR_DARK by default.
	 */
	public ColorStateList redTextColors() {
		int[] textList = { COLOR_RED_GREY,
				COLOR_RED_GREY, COLOR_RED_GREY,
				COLOR_RED_GREY, COLOR_DARK };
		ColorStateList colorStateList = new ColorStateList(STATE_LIST, textList);
		return colorStateList;
	}

	public Drawable roundRed(int resId) {
		return makeRoundRectDrawable(resId, COLOR_WHITE,
				COLOR_RED_GREY, COLOR_RED_GREY);
	}

	public Drawable roundOrange(int resId) {
		return makeRoundRectDrawable(resId, COLOR_WHITE,
				COLOR_ORANGE, COLOR_ORANGE);
	}

	/**
	 * StateListDrawable also returns the first matching entry, so the empty-state normal face is
	 * added last. If it were added first, it would match every state and the highlight would never
	 * show. Each call renders two bitmaps.
	 */
	public StateListDrawable circleGraySelector(int resId) {
		Drawable normal = circleGray(resId);
		Drawable highlight = circleWhite(resId);

		StateListDrawable drawable = new StateListDrawable();
		drawable.addState(new int[] { STATE_FOCUSED }, highlight);
		drawable.addState(new int[] { STATE_PRESSED }, highlight);
		drawable.addState(new int[] { STATE_CHECKED }, highlight);
		drawable.addState(new int[] { STATE_SELECTED }, highlight);
		drawable.addState(new int[] {}, normal);
		return drawable;
	}

	/**
	 * Same layout as circleGraySelector, with the normal face from circleMuted.
	 */
	public StateListDrawable circleMutedSelector(int resId) {
		Drawable normal = circleMuted(resId);
		Drawable highlight = circleWhite(resId);

		StateListDrawable drawable = new StateListDrawable();
		drawable.addState(new int[] { STATE_FOCUSED }, highlight);
		drawable.addState(new int[] { STATE_PRESSED }, highlight);
		drawable.addState(new int[] { STATE_CHECKED }, highlight);
		drawable.addState(new int[] { STATE_SELECTED }, highlight);
		drawable.addState(new int[] {}, normal);
		return drawable;
	}

	public StateListDrawable circleDarkSelector(int resId) {
		Drawable normal = circleDark(resId);
		Drawable highlight = circleWhite(resId);

		StateListDrawable drawable = new StateListDrawable();
		drawable.addState(new int[] { STATE_FOCUSED }, highlight);
		drawable.addState(new int[] { STATE_PRESSED }, highlight);
		drawable.addState(new int[] { STATE_CHECKED }, highlight);
		drawable.addState(new int[] { STATE_SELECTED }, highlight);
		drawable.addState(new int[] {}, normal);
		return drawable;
	}

	public StateListDrawable circleDarkMutedSelector(int resId) {
		Drawable normal = circleDarkMuted(resId);
		Drawable highlight = circleWhite(resId);

		StateListDrawable drawable = new StateListDrawable();
		drawable.addState(new int[] { STATE_FOCUSED }, highlight);
		drawable.addState(new int[] { STATE_PRESSED }, highlight);
		drawable.addState(new int[] { STATE_CHECKED }, highlight);
		drawable.addState(new int[] { STATE_SELECTED }, highlight);
		drawable.addState(new int[] {}, normal);
		return drawable;
	}

	/**
	 * Rounded counterpart of circleGraySelector: normal face from roundGray, highlight from
	 * roundWhite.
	 */
	public StateListDrawable roundGraySelector(int resId) {
		Drawable normal = roundGray(resId);
		Drawable highlight = roundWhite(resId);

		StateListDrawable drawable = new StateListDrawable();
		drawable.addState(new int[] { STATE_FOCUSED }, highlight);
		drawable.addState(new int[] { STATE_PRESSED }, highlight);
		drawable.addState(new int[] { STATE_CHECKED }, highlight);
		drawable.addState(new int[] { STATE_SELECTED }, highlight);
		drawable.addState(new int[] {}, normal);
		return drawable;
	}

	public StateListDrawable roundMutedSelector(int resId) {
		Drawable normal = roundMuted(resId);
		Drawable highlight = roundWhite(resId);

		StateListDrawable drawable = new StateListDrawable();
		drawable.addState(new int[] { STATE_FOCUSED }, highlight);
		drawable.addState(new int[] { STATE_PRESSED }, highlight);
		drawable.addState(new int[] { STATE_CHECKED }, highlight);
		drawable.addState(new int[] { STATE_SELECTED }, highlight);
		drawable.addState(new int[] {}, normal);
		return drawable;
	}

	public StateListDrawable roundDarkSelector(int resId) {
		Drawable normal = roundDark(resId);
		Drawable highlight = roundWhite(resId);

		StateListDrawable drawable = new StateListDrawable();
		drawable.addState(new int[] { STATE_FOCUSED }, highlight);
		drawable.addState(new int[] { STATE_PRESSED }, highlight);
		drawable.addState(new int[] { STATE_CHECKED }, highlight);
		drawable.addState(new int[] { STATE_SELECTED }, highlight);
		drawable.addState(new int[] {}, normal);
		return drawable;
	}

	public StateListDrawable roundDarkMutedSelector(int resId) {
		Drawable normal = roundDarkMuted(resId);
		Drawable highlight = roundWhite(resId);

		StateListDrawable drawable = new StateListDrawable();
		drawable.addState(new int[] { STATE_FOCUSED }, highlight);
		drawable.addState(new int[] { STATE_PRESSED }, highlight);
		drawable.addState(new int[] { STATE_CHECKED }, highlight);
		drawable.addState(new int[] { STATE_SELECTED }, highlight);
		drawable.addState(new int[] {}, normal);
		return drawable;
	}
	
}
