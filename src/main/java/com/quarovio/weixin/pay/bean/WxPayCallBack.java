package com.quarovio.weixin.pay.bean;

/** 支付回调参数，字段与回调业务信息相同，用于组装验签参数 */
public class WxPayCallBack extends WxPayCallBackSuccessInfo {

    /** 序列号 */
    private static final long serialVersionUID = 6281811159563699357L;
}
