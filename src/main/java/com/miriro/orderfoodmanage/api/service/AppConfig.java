/*
 * Holds constant base addresses for this project's server and for outside video, music, article
 * and live-stream services. BASE_URL repeats the default of Api.baseUrl but cannot be changed
 * through a system property.
 */
package com.miriro.orderfoodmanage.api.service;

/**
 * @Description: 项目配置信息
 */
public class AppConfig {
	/**
	 * App的基本信息
	 */
	public static final String BASE_URL = "http://203.0.113.10/book_dinner/";

	/***
	 * 豆瓣请求地址
	 * */
	public static final String DOUBAN_API = "https://api.douban.com/";

	/**
	 * 视频地址
	 */
	public static final String SOURCE1 = "http://9890.vod.myqcloud" +
			".com/9890_4e292f9a3dd011e6b4078980237cc3d3.f20.mp4";
	/**
	 * The adjacent literals are joined at compile time into a single constant string.
	 */
	public static final String SOURCE2 = "http://c.brightcove" +
			".com/services/mobile/streaming/index/rendition" +
			".m3u8?assetId=5330721253001&pubId" +
			"=4938530621001&videoId=5330694577001";
	public static final String SOURCE3 = "http://11257.liveplay" +
			".myqcloud.com/live/11257_f181103_129.flv";

	/**
	 * 音乐地址
	 */
	public static final String MUSIC_BANNER = "https://tingapi.ting.baidu.com/";

	/**
	 * 干货地址
	 */
	public static final String GANK_API = "https://gank.io/";

	//斗鱼直播接口
	public static final String GETLIVE_URL = "https://m.douyu.com/";
	public static final String DOUYU_URL = "http://capi.douyucdn.cn/";

}
