/*
 * ButterKnife debouncing click listener that passes each accepted click to the topic controller's
 * onClick. The binder is stored only and is not read here.
 */
package com.tellenix.mvp.viewcontroler.aty;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

 class TopicClickListener1 extends DebouncingOnClickListener {
   final TopicViewControler$$ViewBinder binder;
   final TopicViewControler controller;

   TopicClickListener1(TopicViewControler$$ViewBinder binder, TopicViewControler controller) {
     this.binder = binder;
     this.controller = controller;
   }

   @Override
   public void doClick(View view) {
     controller.onClick(view);
   }
 }
