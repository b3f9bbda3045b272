/*
 * Result of listing tags, pairing an ErrorInfo with the returned Tag objects. No link between the
 * two is enforced, so the list may be null or empty whatever the error holds.
 */
package com.quarovio.weixin.fans.tag.bean;

import com.quarovio.weixin.error.bean.ErrorInfo;

import java.io.Serializable;
import java.util.List;

/** 标签列表结果对象 */
public class TagListResult implements Serializable
{
  private static final long serialVersionUID = -5850004932020109374L;

  /** 错误信息 */
  private ErrorInfo errorInfo;

  /** 标签集合 */
  private List<Tag> listTag;

  public ErrorInfo getErrorInfo()
  {
    return this.errorInfo;
  }

  public void setErrorInfo(ErrorInfo errorInfo)
  {
    this.errorInfo = errorInfo;
  }

  public List<Tag> getListTag()
  {
    return this.listTag;
  }

  public void setListTag(List<Tag> listTag)
  {
    this.listTag = listTag;
  }
}
