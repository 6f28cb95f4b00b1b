/*
 * Collects recipient, phone and address for a mailed order; the fields start null, are filled by
 * the setters and are checked together by userHasInput.
 */
package com.tellenix.bean.doorbell;

import android.text.TextUtils;

import com.tellenix.bean.God;

/**
 * 订单的寄送信息：收件人、电话、地址
 */
@SuppressWarnings("unused")
public class OrderMailFgtDoorBell extends God
{
    private String name;

    private String phone;

    private String address;

    public String getAddress()
    {
        return address;
    }

    public String getName()
    {
        return name;
    }

    public String getPhone()
    {
        return phone;
    }

    public void setAddress(String address)
    {
        this.address = address;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    public void setPhone(String phone)
    {
        this.phone = phone;
    }

    /**
     * 收件人、电话、地址都已填写
     */
    public boolean userHasInput()
    {
        // TextUtils.isEmpty is true only for null or a zero-length string, so a field holding just
        // a space already counts as filled.
        return !TextUtils.isEmpty(name) && !TextUtils.isEmpty(phone) && !TextUtils.isEmpty(address);
    }
}
