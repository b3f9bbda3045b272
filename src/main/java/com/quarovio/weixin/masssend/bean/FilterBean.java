/*
 * Chooses the audience of a mass send: all users when the flag is true, otherwise those carrying
 * the given tag id. Both fields can be set at once, and nothing here rules that out.
 */
package com.quarovio.weixin.masssend.bean;

import java.io.Serializable;

/** 群发的用户筛选条件 */
public class FilterBean implements Serializable
{
  private static final long serialVersionUID = 2301679382797901025L;

  /** 是否向全部用户发送 */
  private boolean is_to_all;

  /** 群发到的标签Id */
  private String tag_id;

  public boolean getIs_to_all()
  {
    return this.is_to_all;
  }

  public void setIs_to_all(boolean is_to_all)
  {
    this.is_to_all = is_to_all;
  }

  public String getTag_id()
  {
    return this.tag_id;
  }

  public void setTag_id(String tag_id)
  {
    this.tag_id = tag_id;
  }
}
