/*
 * Holds the details of one queried red packet: its identity and state, how much was sent and
 * refunded and when, the display texts, and who received it. It is the innermost level of a query
 * reply, reached through FindRedPackResult and then FindRedPackSuccessInfo. Every value, times and
 * amounts included, is a string kept as set. No arithmetic or date handling happens here.
 */
package com.quarovio.weixin.redpack.bean;

import java.io.Serializable;

/** 红包查询成功信息 */
public class FindRedPackResultInfo implements Serializable {
    private static final long serialVersionUID = -5515462976074006814L;

    /** 商户订单号 */
    private String mchBillNo;

    /** 商户号 */
    private String mchId;

    /** 红包单号 */
    private String detailId;

    /** 红包状态 */
    private String status;

    /** 发放类型 */
    private String sendType;

    /** 红包类型 */
    private String hbType;

    /** 红包个数 */
    private String totalNum;

    /** 红包总金额，单位分 */
    private String totalAmount;

    /** 发送失败原因 */
    private String reason;

    /** 红包发送时间 */
    private String sendTime;

    /** 红包退款时间 */
    private String refundTime;

    /** 红包退款金额 */
    private String refundAmount;

    /** 祝福语 */
    private String wishing;

    /** 活动描述 */
    private String remark;

    /** 活动名称 */
    private String actName;

    /** 裂变红包领取列表 */
    private String hbList;

    /** 领取红包的openid */
    private String openId;

    /** 领取金额 */
    private String amount;

    /** 领取红包时间 */
    private String rcvTime;

    public String getMchBillNo() {
        return mchBillNo;
    }

    public void setMchBillNo(String mchBillNo) {
        this.mchBillNo = mchBillNo;
    }

    public String getMchId() {
        return mchId;
    }

    public void setMchId(String mchId) {
        this.mchId = mchId;
    }

    public String getDetailId() {
        return detailId;
    }

    public void setDetailId(String detailId) {
        this.detailId = detailId;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getSendType() {
        return sendType;
    }

    public void setSendType(String sendType) {
        this.sendType = sendType;
    }

    public String getHbType() {
        return hbType;
    }

    public void setHbType(String hbType) {
        this.hbType = hbType;
    }

    public String getTotalNum() {
        return totalNum;
    }

    public void setTotalNum(String totalNum) {
        this.totalNum = totalNum;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    /**
     * The total is text in fen, so 2.00 yuan appears as "200"; turning it into a number is left to
     * the reader of the bean.
     */
    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public String getSendTime() {
        return sendTime;
    }

    /**
     * Send, refund and receive times are plain strings; no format is checked and none is converted
     * to a date.
     */
    public void setSendTime(String sendTime) {
        this.sendTime = sendTime;
    }

    public String getRefundTime() {
        return refundTime;
    }

    public void setRefundTime(String refundTime) {
        this.refundTime = refundTime;
    }

    public String getRefundAmount() {
        return refundAmount;
    }

    /**
     * No unit is stated for the refund amount, and it is not compared with totalAmount here, so a
     * refund larger than the total is stored as readily as any other.
     */
    public void setRefundAmount(String refundAmount) {
        this.refundAmount = refundAmount;
    }

    public String getWishing() {
        return wishing;
    }

    public void setWishing(String wishing) {
        this.wishing = wishing;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getActName() {
        return actName;
    }

    public void setActName(String actName) {
        this.actName = actName;
    }

    public String getHbList() {
        return hbList;
    }

    /**
     * The receiving list is held as one string, not a collection, so any entries inside it are not
     * split or parsed by this bean.
     */
    public void setHbList(String hbList) {
        this.hbList = hbList;
    }

    public String getOpenId() {
        return openId;
    }

    /**
     * The openid, amount and receive time are single fields, so the bean holds one receiver's
     * values directly; nothing here links them to entries in hbList.
     */
    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getRcvTime() {
        return rcvTime;
    }

    public void setRcvTime(String rcvTime) {
        this.rcvTime = rcvTime;
    }
}
