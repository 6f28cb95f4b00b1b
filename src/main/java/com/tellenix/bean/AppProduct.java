package com.tellenix.bean;

/**
 * The product the app serves. EverStarApplication keeps a field of this type; nothing reads it.
 */
public class AppProduct {
}
