/*
 * ButterKnife debouncing click listener that passes each accepted click to the order controller's
 * onClick. The binder reference is stored but never read here.
 */
package com.tellenix.mvp.viewcontroler.aty;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

 class OrderBinderClickListener extends DebouncingOnClickListener {
   final OrderViewControler$$ViewBinder binder;
   final OrderViewControler controller;

   OrderBinderClickListener(OrderViewControler$$ViewBinder binder, OrderViewControler controller) {
     this.binder = binder;
     this.controller = controller;
   }

   @Override
   public void doClick(View view) {
     controller.onClick(view);
   }
 }
