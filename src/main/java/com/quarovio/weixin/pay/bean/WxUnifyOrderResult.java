/*
 * Holds the reply of the unified order call: the communication-level return code and message, plus
 * a WxUnifyOrderSuccessInfo with the business content. It is a plain serializable bean; the fields
 * are independent, and nothing here ties the nested object to a SUCCESS code.
 */
package com.quarovio.weixin.pay.bean;

import java.io.Serializable;

/**
 * 微信支付统一订单接口返回对象
 */
public class WxUnifyOrderResult implements Serializable {

    /**
     * 序列号
     */
    private static final long serialVersionUID = 1019766109454582311L;

    /**
     * SUCCESS/FAIL
     * 此字段是通信标识，非交易标识，交易是否成功需要查看result_code来判断
     */
    private String returnCode;

    /**
     * 返回信息
     * 返回信息，如非空，为错误原因签名失败参数格式校验错误
     */
    private String returnMsg;

    /**
     * 业务对象
     */
    private WxUnifyOrderSuccessInfo wxUnifyOrderSuccessInfo;

    public String getReturnCode() {
        return returnCode;
    }

    public void setReturnCode(String returnCode) {
        this.returnCode = returnCode;
    }

    public String getReturnMsg() {
        return returnMsg;
    }

    public void setReturnMsg(String returnMsg) {
        this.returnMsg = returnMsg;
    }

    public WxUnifyOrderSuccessInfo getWxUnifyOrderSuccessInfo() {
        return wxUnifyOrderSuccessInfo;
    }

    public void setWxUnifyOrderSuccessInfo(WxUnifyOrderSuccessInfo wxUnifyOrderSuccessInfo) {
        this.wxUnifyOrderSuccessInfo = wxUnifyOrderSuccessInfo;
    }

    /**
     * Prints null for unset fields and delegates the nested info to its own toString.
     */
    @Override
    public String toString() {
        return "WxUnifyOrderResult{" +
                "returnCode='" + returnCode + '\'' +
                ", returnMsg='" + returnMsg + '\'' +
                ", wxUnifyOrderSuccessInfo=" + wxUnifyOrderSuccessInfo +
                '}';
    }
}
