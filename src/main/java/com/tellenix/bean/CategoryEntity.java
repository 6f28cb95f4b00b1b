package com.tellenix.bean;

import com.tellenix.bean.xml.Exam;

/**
 * 视频课程详情页中,代表一个分类(折叠列表中的一级条目)
 *
 */
public class CategoryEntity {
    public double star;// 该课程星级描述
    public int score;// 学员学习评价
    public String title;// 课程名称
    public int id;// 课程分类id
    public boolean isFree;// 是否免费
    public String describe;// 课程描述
    public Exam exam;// 该课程分类下所带的试卷
}
