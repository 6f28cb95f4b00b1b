package com.tellenix.bean;

import java.io.Serializable;

/**
 * 可序列化实体类的基类
 */
public abstract class God implements Serializable{

}
