/*
 * Holds the business details of a unified order reply as independent strings with plain accessors,
 * none checked or converted. WxUnifyOrderSuccessInfo nests it as its business-info field, so it is
 * read from there. Values that were never set stay null.
 */
package com.quarovio.weixin.pay.bean;

import java.io.Serializable;

/** 统一下单业务信息 */
public class WxUnifyOrderBusinessInfo implements Serializable {

    /** 序列号 */
    private static final long serialVersionUID = 1775956387599172764L;
    /** 交易类型 */
    private String tradeType;
    /** 预支付交易会话标识 */
    private String prepayId;
    /** 二维码链接 */
    private String codeUrl;

    public String getTradeType() {
        return tradeType;
    }

    public void setTradeType(String tradeType) {
        this.tradeType = tradeType;
    }

    public String getPrepayId() {
        return prepayId;
    }

    public void setPrepayId(String prepayId) {
        this.prepayId = prepayId;
    }

    public String getCodeUrl() {
        return codeUrl;
    }

    public void setCodeUrl(String codeUrl) {
        this.codeUrl = codeUrl;
    }
}
