/*
 * Holds one item's title, add time, source, author, description and image path behind getters
 * only; with no setters, fields are filled reflectively, as Gson does.
 */
package com.rs.bsx.entity;

public class Articleii {
	private String title;
	private String addtime;
	private String copyfrom;
	private String author;
	private String description;
	private String imgurl;

	public String getTitle() {
		return title;
	}

	public String getAddtime() {
		return addtime;
	}

	public String getCopyfrom() {
		return copyfrom;
	}

	public String getAuthor() {
		return author;
	}

	public String getDescription() {
		return description;
	}

	public String getImgurl() {
		return imgurl;
	}
}
