/*
 * Tests file age via lastModified; hours 24 allows under 86,400,000 ms.
 */
package com.rs.bsx.util;

import java.io.File;

public class MyUtil {
	/** 文件存在且未超过 hours 小时时返回 true */
	public static boolean isFileFresh(File file, int hours) {
		return file.exists() && System.currentTimeMillis() - file.lastModified() < hours * 60 * 60 * 1000L;
	}
}
