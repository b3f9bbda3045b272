/*
 * Outcome of a mass send: an ErrorInfo plus the task id and the message data id returned for it,
 * both kept as strings.
 */
package com.quarovio.weixin.masssend.bean;

import com.quarovio.weixin.error.bean.ErrorInfo;

import java.io.Serializable;

/** 群发结果 */
public class MassResult implements Serializable
{
  private static final long serialVersionUID = 5531341966092222520L;

  /** 错误信息 */
  private ErrorInfo errorInfo;

  /** 消息发送任务的Id */
  private String msg_id;

  /** 消息的数据Id */
  private String msg_data_id;

  public ErrorInfo getErrorInfo()
  {
    return this.errorInfo;
  }

  public void setErrorInfo(ErrorInfo errorInfo)
  {
    this.errorInfo = errorInfo;
  }

  /**
   * The underscored accessor names mirror the field names; renaming them changes the property
   * names any bean-based mapper would see.
   */
  public String getMsg_id()
  {
    return this.msg_id;
  }

  public void setMsg_id(String msg_id)
  {
    this.msg_id = msg_id;
  }

  public String getMsg_data_id()
  {
    return this.msg_data_id;
  }

  public void setMsg_data_id(String msg_data_id)
  {
    this.msg_data_id = msg_data_id;
  }
}
