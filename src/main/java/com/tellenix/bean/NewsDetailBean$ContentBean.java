package com.tellenix.bean;

/**
 * 资讯详情的正文部分（content）
 */
public class NewsDetailBean$ContentBean extends God {

}
