/*
 * Adapter for DebugActivity's list; it uses item_recycler_view for each row and passes each string
 * item to the row holder.
 */
package com.tellenix.testapp;

import com.tellenix.R;

import com.chad.library.a.a.o;

import java.util.List;

public class DebugAdapter extends com.chad.library.a.a.b_2<String> {

    final DebugActivity activity;

    public DebugAdapter(DebugActivity debugActivity, List data) {

        super(R.layout.item_recycler_view, data);
        this.activity = debugActivity;
    }


    @Override
    protected void a(o helper, String item) {

        // Passes the item, together with the mText view id, to the holder's a method.
        helper.a(R.id.mText, item);

    }
}
