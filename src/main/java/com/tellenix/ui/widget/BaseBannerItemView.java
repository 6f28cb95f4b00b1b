/*
 * Abstract base whose one contract is loadImage, left to subclasses.
 */
package com.tellenix.ui.widget;

/**
 * A banner page: built without arguments, it loads its own picture once its data is set.
 */
public abstract class BaseBannerItemView {

    public abstract void loadImage();
}
