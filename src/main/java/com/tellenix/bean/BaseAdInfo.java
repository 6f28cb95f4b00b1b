package com.tellenix.bean;

public class BaseAdInfo extends God {

	// 具体的推广方式以adtype为准即可
	//每种推广方式在子类中具体描述

}
