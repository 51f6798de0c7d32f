/*
 * Holds the app's server endpoints as string constants, each made by joining the shared BASE path,
 * the PHP route prefix and a route under /java (HITS_URL uses /xun). Constants ending in a slash,
 * such as P_DETAIL, A_DETAIL or GET_PING, are incomplete until the caller appends an id or
 * keyword. The public/ constants instead point at static image, picture and ad folders under BASE.
 * Changing BASE or PHP moves every derived URL at once, since all are concatenated from them at
 * compile time.
 */
package com.rs.bsx.util;

/** 所有的连接地址 */
public interface Constant {

	/**************************** base ****************************/

	String BASE = "http://www.api-host.example/app0505dyxw/";

	/**************************** php ****************************/
	String PHP = "index.php?s=";

	/** 所有产品 */
	String PRO = BASE + PHP + "/java/javaPro";
	/** 产品详细 */
	String P_DETAIL = BASE + PHP + "/java/javaProView/id/";
	/** 获取产品详细信息 */
	String P_DETAIL_INFO = BASE + PHP + "/java/javaProViewInfo/id/";
	/**活动产品*/
	String PRO_HUO_DONG=BASE+PHP+"/java/javaProByHuodong";
	
	/**
	 * 产品名称搜索
	 */
	String PRO_S = BASE + PHP + "/java/javaProSearch/keywords/";
	/** 所有新闻 */
	String NEWS = BASE + PHP + "/java/javaNews";
	/**
	 * Variant of NEWS whose route also names replies; it ends without a slash, unlike the
	 * id-taking routes.
	 */
	String NEWSII=BASE + PHP + "/java/javaNewsAndReply";
	/** 公司简介 */
	String INFO = BASE + PHP + "/java/javaAbout";
	/**
	 * 获取公司简介列表
	 */
	String INFOII = BASE + PHP + "/java/javaAboutList";
	/** 新闻详细 */
	String A_DETAIL = BASE + PHP + "/java/javaNewsView/aid/";
	/**
	 * Variant of A_DETAIL for activity news; it also ends in aid/, so the article id goes straight
	 * after it, e.g. A_DETAILII + 12.
	 */
	String A_DETAILII = BASE + PHP + "/java/javaNewsViewForActivity/aid/";
	/* 获取图片 */
	String PICTURE = BASE + PHP + "/java/javaPicture";
	/** 二级菜单 */
	String P_MENU = BASE + PHP + "/java/javaProType";

	/* 获取顶级产品接口 */
	String P_MENU_PID = BASE + PHP + "/java/javaProTypeByPid";

	/**
	 * 获取一个模块所有的顶级分类
	 */
	String NEWS_ALL_PID = BASE + PHP + "/java/javaNewsAll";
	/** 一级菜单 */
	String MENU = BASE + PHP + "/java/javaNewsMenu";
	/** 头部,配置信息 */
	String CONFIG = BASE + PHP + "/java/javaConfig";
	/** 联系我们 */
	String TEL = BASE + PHP + "/java/javaTel";

	/***************************** 会员 ******************************/
	/** 游客 */
	String M_GUEST = BASE + PHP + "/java/javaGuest";
	/** 会员中心 */
	String CENTER = BASE + PHP + "/java/center";

	/** 签发产品信息 */
	String RELEASE = BASE + PHP + "/java/javaRelease";

	/** 我的签名 */
	String AYI = BASE + PHP + "/java/javaAyi";
	/** 注册会员 */
	String M_REG = BASE + PHP + "/java/javaReg";
	/** 登陆接口 */
	String M_LOGIN = BASE + PHP + "/java/javaLogin";

	/** 会员广场=> 动态=> 签发动态 */
	String RELEASE_NEWS = BASE + PHP + "/java/javaReleaseNews";

	/** 上传图片 */
	String UPLOAD_IMAGE = BASE + PHP + "/java/javaAddImage";

	/** 发送评论 */
	String PING = BASE + PHP + "/java/javaReply";

	/** 获取评论 */
	String GET_PING = BASE + PHP + "/java/javaGetReplyByAid/aid/";

	String POST = BASE + PHP + "/java/javaPost";

	String GET_POST = BASE + PHP + "/java/javaGetPost";

	/* 获取联系我们页面的品牌 */
	String BRAND = BASE + PHP + "/java/javaBrand";

	/**二维码*/
	String qr_code_PATH=BASE+"public/images/";
	/** 资源链接地址 */
	String URL_IMAGE = BASE + "public/images/";
	/**供求相关*/
	String MENU_GONGQIU=BASE+PHP+"/java/javaGongqiuMenu";
	
	/**
	 * Supply/demand search; the keyword goes directly after keywords/, so text with spaces or
	 * Chinese characters would need URL-encoding before appending.
	 */
	String GONGQIU_S=BASE+PHP+"/java/javaGongqiuSearch/keywords/";
	/**企业库*/
	String MENU_QIYE=BASE+PHP+"/java/javaQiyeMenu";
	
	/**
	 * Enterprise search, built the same way as GONGQIU_S with the keyword appended after
	 * keywords/.
	 */
	String QIYE_S=BASE+PHP+"/java/javaQiyeSearch/keywords/";
	/**人才*/
	@Deprecated
	String MENU_RENCAI=BASE+PHP+"/java/javaRencaiMenu";
	
	/**服务商*/
	String MENU_SERVE=BASE+PHP+"/java/javaServeMenu";
	/**各地*/
	String MENU_CITY=BASE+PHP+"/java/javaCityMenu";
	/**技术*/
	String MENU_JISHU=BASE+PHP+"/java/javaJishuMenu";
	/**图片*/
	String URL_PIC=BASE+"public/pictrues/";
	/**广告*/
	String URL_AD=BASE+"public/upload/ad/";
	/**点击停留数*/
	String HITS_URL=BASE+PHP+"/xun/javaHits";
	String FLASH=BASE+PHP+"/java/javaFlash";
	/**代理邮箱*/
	String POSTTOEMAIL=BASE+PHP+"/java/javaPostToEmail";
}
