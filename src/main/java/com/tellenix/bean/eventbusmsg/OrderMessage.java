/*
 * Immutable result of an order, posted for listeners that match it by product id and by whether
 * the order began from a video; Status has only Success.
 */
package com.tellenix.bean.eventbusmsg;

/**
 * 订单结果消息，经 EventBus 发给课程与视频页面
 */
public class OrderMessage {

    public enum Status {
        Success
    }

    private boolean fromVideo;
    private String produceId;
    private Status status;

    public OrderMessage(boolean fromVideo, String produceId, Status status) {
        this.fromVideo = fromVideo;
        this.produceId = produceId;
        this.status = status;
    }

    public String getProduceId() {
        return produceId;
    }

    public Status getStatus() {
        return status;
    }

    public boolean isFromVideo() {
        return fromVideo;
    }
}
