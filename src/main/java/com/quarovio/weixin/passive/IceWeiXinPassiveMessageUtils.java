/*
 * Builds the XML reply bodies sent back to a WeiXin official account as passive responses, with
 * one static method per message type: image, news, text, video and voice. Each method writes the
 * same header of ToUserName, FromUserName and CreateTime taken from the bean. It then writes a
 * fixed MsgType and a body specific to that type, and returns the string without parsing or
 * validating it. The class holds no state and cannot be instantiated, so every reply depends only
 * on the bean passed in.
 */
package com.quarovio.weixin.passive;

import com.quarovio.string.IceStringUtils;
import com.quarovio.weixin.passive.bean.ImageMsg;
import com.quarovio.weixin.passive.bean.NewsMsg;
import com.quarovio.weixin.passive.bean.TextMsg;
import com.quarovio.weixin.passive.bean.VideoMsg;
import com.quarovio.weixin.passive.bean.VoiceMsg;

/** 微信公众号被动响应 */
public final class IceWeiXinPassiveMessageUtils {
	/**
	 * The private constructor blocks instantiation; every entry point is static.
	 */
	private IceWeiXinPassiveMessageUtils() {
		super();
	}

	/**
	 * 返回图片消息到微信客户端
	 * 
	 * @param imageMsg
	 * @return
	 */
	public static String callBackImage(ImageMsg imageMsg) {
		// StringBuilder.append writes the four letters null for a null value, so a bean with no
		// ToUserName produces <ToUserName>null</ToUserName> rather than an error.
		StringBuilder sb = new StringBuilder();
		sb.append("<xml>");
		sb.append("<ToUserName>").append(imageMsg.getToUserName()).append("</ToUserName>");
		sb.append("<FromUserName>").append(imageMsg.getFromUserName()).append("</FromUserName>");
		sb.append("<CreateTime>").append(imageMsg.getCreateTime()).append("</CreateTime>");
		sb.append("<MsgType>image</MsgType>");
		sb.append("<Image>");
		// Writes one MediaId element per list entry, in list order, all inside a single Image
		// element; an empty list yields <Image></Image>.
		for (int i = 0; i < imageMsg.getListMediaId().size(); i++) {
			sb.append("<MediaId>");
			sb.append(imageMsg.getListMediaId().get(i));
			sb.append("</MediaId>");
		}
		sb.append("</Image>");
		sb.append("</xml>");

		return sb.toString();
	}

	/**
	 * 返回图文消息消息到微信客户端
	 * 
	 * @param newsMsg
	 * @return
	 */
	public static String callBackNews(NewsMsg newsMsg) {
		StringBuilder sb = new StringBuilder();
		sb.append("<xml>");
		sb.append("<ToUserName>").append(newsMsg.getToUserName()).append("</ToUserName>");
		sb.append("<FromUserName>").append(newsMsg.getFromUserName()).append("</FromUserName>");
		sb.append("<CreateTime>").append(newsMsg.getCreateTime()).append("</CreateTime>");
		sb.append("<MsgType>news</MsgType>");
		// ArticleCount comes from getArticleCount and is not derived from the list, so with two
		// items and a count of three the XML still says 3 while the loop below emits two item
		// elements.
		sb.append("<ArticleCount>").append(newsMsg.getArticleCount());
		sb.append("</ArticleCount>");
		sb.append("<Articles>");
		for (int i = 0; i < newsMsg.getListNewsItem().size(); i++) {
			sb.append("<item>");
			sb.append("<Title>");
			// Title, Description, PicUrl and Url each pass through IceStringUtils.escapeXml before
			// they are placed between their tags, and the item is fetched from the list again for
			// each field.
			sb.append(IceStringUtils.escapeXml(newsMsg.getListNewsItem().get(i).getTitle()));
			sb.append("</Title>");
			sb.append("<Description>");
			sb.append(IceStringUtils.escapeXml(newsMsg.getListNewsItem().get(i).getDescription()));
			sb.append("</Description>");
			sb.append("<PicUrl>");
			sb.append(IceStringUtils.escapeXml(newsMsg.getListNewsItem().get(i).getPicUrl()));
			sb.append("</PicUrl>");
			sb.append("<Url>");
			sb.append(IceStringUtils.escapeXml(newsMsg.getListNewsItem().get(i).getUrl()));
			sb.append("</Url>");
			sb.append("</item>");
		}
		sb.append("</Articles>");
		sb.append("</xml>");
		return sb.toString();
	}

	/**
	 * 返回文本消息到微信客户端
	 * 
	 * @param textMsg
	 * @return
	 */
	public static String callBackTxt(TextMsg textMsg) {
		StringBuilder sb = new StringBuilder();
		sb.append("<xml>");
		sb.append("<ToUserName>").append(textMsg.getToUserName()).append("</ToUserName>");
		sb.append("<FromUserName>").append(textMsg.getFromUserName()).append("</FromUserName>");
		sb.append("<CreateTime>").append(textMsg.getCreateTime()).append("</CreateTime>");
		sb.append("<MsgType>text</MsgType>");
		// Only the content is run through escapeXml; the three header values are written
		// unchanged.
		sb.append("<Content>").append(IceStringUtils.escapeXml(textMsg.getContent())).append("</Content>");
		sb.append("</xml>");
		return sb.toString();
	}

	/**
	 * 返回视频消息消息到微信客户端
	 * 
	 * @param videoMsg
	 * @return
	 */
	public static String callBackVideo(VideoMsg videoMsg) {
		StringBuilder sb = new StringBuilder();
		sb.append("<xml>");
		sb.append("<ToUserName>").append(videoMsg.getToUserName()).append("</ToUserName>");
		sb.append("<FromUserName>").append(videoMsg.getFromUserName()).append("</FromUserName>");
		sb.append("<CreateTime>").append(videoMsg.getCreateTime()).append("</CreateTime>");
		sb.append("<MsgType>video</MsgType>");
		sb.append("<Video>");
		// Same loop as the image reply, with the MediaId elements wrapped in a Video element
		// instead.
		for (int i = 0; i < videoMsg.getListMediaId().size(); i++) {
			sb.append("<MediaId>");
			sb.append(videoMsg.getListMediaId().get(i));
			sb.append("</MediaId>");
		}
		sb.append("</Video>");
		sb.append("</xml>");

		return sb.toString();
	}

	/**
	 * 返回音频消息消息到微信客户端
	 * 
	 * @param voiceMsg
	 * @return
	 */
	public static String callBackVoice(VoiceMsg voiceMsg) {
		StringBuilder sb = new StringBuilder();
		sb.append("<xml>");
		sb.append("<ToUserName>").append(voiceMsg.getToUserName()).append("</ToUserName>");
		sb.append("<FromUserName>").append(voiceMsg.getFromUserName()).append("</FromUserName>");
		sb.append("<CreateTime>").append(voiceMsg.getCreateTime()).append("</CreateTime>");
		sb.append("<MsgType>voice</MsgType>");
		sb.append("<Voice>");
		// Same loop again, with the MediaId elements wrapped in a Voice element.
		for (int i = 0; i < voiceMsg.getListMediaId().size(); i++) {
			sb.append("<MediaId>");
			sb.append(voiceMsg.getListMediaId().get(i));
			sb.append("</MediaId>");
		}
		sb.append("</Voice>");
		sb.append("</xml>");

		return sb.toString();
	}
}
