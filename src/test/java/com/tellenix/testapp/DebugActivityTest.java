/*
 * Builds DebugActivity and checks that its list holds 20 rows, labelled from 第0条 onward, and that
 * scrolling to the last row shows the loadmore toast.
 */
package com.tellenix.testapp;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.tellenix.AppHost;
import com.tellenix.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DebugActivityTest {

    @Test
    public void listsTwentyRowsAndTheLastOneAsksForMore() throws Exception {
        DebugActivity debug = Robolectric.buildActivity(DebugActivity.class).setup().get();
        RecyclerView list = (RecyclerView) debug.findViewById(R.id.mRecyclerview);
        assertEquals(20, list.getAdapter().getItemCount());
        assertEquals("第0条", ((TextView) list.getChildAt(0).findViewById(R.id.mText)).getText().toString());
        // Position 19 is the last of the 20 rows; the 100 ms wait lets the scroll and its callback
        // run.
        list.scrollToPosition(19);
        AppHost.runFor(100);
        assertEquals("loadmore", ShadowToast.getTextOfLatestToast());
    }
}
