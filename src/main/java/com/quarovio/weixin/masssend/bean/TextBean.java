/*
 * Wraps the text content of a text mass send; the content is stored as given, with no escaping or
 * length check.
 */
package com.quarovio.weixin.masssend.bean;

import java.io.Serializable;

/** 群发的文本消息 */
public class TextBean implements Serializable
{
  private static final long serialVersionUID = 61349095215919798L;

  /** 文本内容 */
  private String content;

  public String getContent()
  {
    return this.content;
  }

  public void setContent(String content)
  {
    this.content = content;
  }
}
