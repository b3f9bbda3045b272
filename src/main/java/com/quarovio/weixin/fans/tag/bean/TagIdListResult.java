/*
 * Result of looking up a follower's tags: an ErrorInfo for the outcome plus the tag ids as
 * strings. Either field stays null until set, so callers should check both.
 */
package com.quarovio.weixin.fans.tag.bean;

import com.quarovio.weixin.error.bean.ErrorInfo;

import java.io.Serializable;
import java.util.List;

/** 粉丝标签Id列表结果对象 */
public class TagIdListResult implements Serializable
{
  private static final long serialVersionUID = 1552897711090115425L;

  /** 错误信息 */
  private ErrorInfo errorInfo;

  /** 标签Id集合 */
  private List<String> listTagId;

  public ErrorInfo getErrorInfo()
  {
    return this.errorInfo;
  }

  public void setErrorInfo(ErrorInfo errorInfo)
  {
    this.errorInfo = errorInfo;
  }

  public List<String> getListTagId()
  {
    return this.listTagId;
  }

  public void setListTagId(List<String> listTagId)
  {
    this.listTagId = listTagId;
  }
}
