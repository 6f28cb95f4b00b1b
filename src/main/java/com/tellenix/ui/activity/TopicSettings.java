/*
 * Serializable holder of the selected id and the display and mode flags of one topic session. It
 * also keeps a reference to its TopicActivity. examMode and practiceMode are separate fields, so
 * nothing here keeps them mutually exclusive.
 */
package com.tellenix.ui.activity;

import java.io.Serializable;

public class TopicSettings implements Serializable {
    final TopicActivity activity;

    public TopicSettings(TopicActivity activity){
        this.activity=activity;
    }
    /**
     * 当前选择的Id
     */
   public int selectId;
   /**
    * 夜间模式是否打开
    */
   public boolean nightMode;
    /**
     * 是否显示答案解析
     */
   public boolean showAnswer;
    /**
     * 当前是否为练习模式
     */
    public boolean practiceMode;
    /**
     * 当前是否为考试模式
     */
    public boolean examMode;
    /**
     * 题目在本地的答案是否被清空
     */
    public boolean answersCleared;

    /**
     * 是否全屏
     */
    public boolean fullScreen;
}
