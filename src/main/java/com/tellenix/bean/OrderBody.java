/*
 * Builds the #-joined body text of a payment order from phone, product id and product type,
 * optionally followed by the mail name, phone and address.
 */
package com.tellenix.bean;

import com.tellenix.bean.doorbell.OrderMailFgtDoorBell;

/**
 * 支付订单的 body：用户、商品、产品类型，需要寄送时再加上寄送信息，以 # 连接
 */
public class OrderBody {

    private String phone;
    private String productId;
    private int productType;
    private OrderMailFgtDoorBell mail;

    private OrderBody(String phone, String productId, int productType, OrderMailFgtDoorBell mail) {
        this.phone = phone;
        this.productId = productId;
        this.productType = productType;
        this.mail = mail;
    }

    public static OrderBody getInstance(String phone, String productId, int productType, OrderMailFgtDoorBell mail) {
        return new OrderBody(phone, productId, productType, mail);
    }

    /**
     * @param withMail 是否带上寄送信息
     */
    public String toString(boolean withMail) {
        StringBuilder builder = new StringBuilder();
        builder.append(phone).append('#').append(productId).append('#').append(productType);
        // Mail fields are added only when asked for and present. For example, phone 1, product 7
        // and type 2 give 1#7#2, and with mail the text becomes 1#7#2#name#phone#address. Null
        // fields print as null.
        if (withMail && mail != null) {
            builder.append('#').append(mail.getName())
                    .append('#').append(mail.getPhone())
                    .append('#').append(mail.getAddress());
        }
        return builder.toString();
    }

    @Override
    public String toString() {
        return toString(false);
    }
}
