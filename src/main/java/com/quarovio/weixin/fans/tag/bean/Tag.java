/*
 * Describes one follower tag with its id, name and the number of followers carrying it. The id is
 * kept as a string, while the count is an int that defaults to 0.
 */
package com.quarovio.weixin.fans.tag.bean;

import java.io.Serializable;

/** 标签对象 */
public class Tag implements Serializable
{
  private static final long serialVersionUID = -4632453742838534874L;

  /** 标签Id */
  private String id;

  /** 标签名 */
  private String name;

  /** 此标签下粉丝数 */
  private int count;

  public String getId()
  {
    return this.id;
  }

  public void setId(String id)
  {
    this.id = id;
  }

  public String getName()
  {
    return this.name;
  }

  public void setName(String name)
  {
    this.name = name;
  }

  public int getCount()
  {
    return this.count;
  }

  public void setCount(int count)
  {
    this.count = count;
  }
}
