/*
 * Serializable holder that pairs a Tag with the ErrorInfo of the operation that produced it; both
 * fields are plain get/set pairs with no checks, so either may be null.
 */
package com.quarovio.weixin.fans.tag.bean;

import com.quarovio.weixin.error.bean.ErrorInfo;

import java.io.Serializable;

/**
 * 标签操作结果对象
 */
public class TagResult
  implements Serializable
{
  private static final long serialVersionUID = 1185666399261159657L;
  /** 标签对象 */
  private Tag tag;
  /** 错误信息 */
  private ErrorInfo errorInfo;
  
  public Tag getTag()
  {
    return this.tag;
  }
  
  public void setTag(Tag tag)
  {
    this.tag = tag;
  }
  
  public ErrorInfo getErrorInfo()
  {
    return this.errorInfo;
  }
  
  public void setErrorInfo(ErrorInfo errorInfo)
  {
    this.errorInfo = errorInfo;
  }
}
