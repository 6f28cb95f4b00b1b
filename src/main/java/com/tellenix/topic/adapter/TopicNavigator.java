/*
 * Callback that the option binder and its listeners use to advance to the next topic.
 */
package com.tellenix.topic.adapter;

/**题目中的页面跳转*/
public interface TopicNavigator{
    void goToNext();
}
