/*
 * Wraps the single media id that a media-type mass send refers to, kept as a raw string.
 */
package com.quarovio.weixin.masssend.bean;

import java.io.Serializable;

/** 群发的媒体消息 */
public class MediaIdBean implements Serializable
{
  private static final long serialVersionUID = 3744165331291130836L;

  /** 媒体Id */
  private String media_id;

  public String getMedia_id()
  {
    return this.media_id;
  }

  public void setMedia_id(String media_id)
  {
    this.media_id = media_id;
  }
}
