/*
 * Plain bean for a category row, with a getter and setter per column and no validation, so each
 * field stays null or zero until it is set.
 */
package com.yl.betrip.translation.model;

import java.io.Serializable;

/**
 * A category (depth 1) or sub-category (depth 2) of one language, as a row of
 * x_translation_category. It travels between fragments as the "category" argument.
 */
public class TranslationCategory implements Serializable {

	/**
	 * A fixed id keeps serialized instances in saved fragment arguments readable after compatible
	 * field changes.
	 */
	private static final long serialVersionUID = 1L;

	private String categoryCode;
	
	private String categoryName;
	
	/**
	 * Nothing here limits depth to 1 or 2; any int is stored as given.
	 */
	private int depth;
	
	private String language;
	
	private String imageSrc;
	
	private String parentCode;

	public String getCategoryCode() {
		return categoryCode;
	}

	public void setCategoryCode(String categoryCode) {
		this.categoryCode = categoryCode;
	}

	public String getCategoryName() {
		return categoryName;
	}

	public void setCategoryName(String categoryName) {
		this.categoryName = categoryName;
	}

	public int getDepth() {
		return depth;
	}

	public void setDepth(int depth) {
		this.depth = depth;
	}

	public String getLanguage() {
		return language;
	}

	public void setLanguage(String language) {
		this.language = language;
	}

	public String getImageSrc() {
		return imageSrc;
	}

	public void setImageSrc(String imageSrc) {
		this.imageSrc = imageSrc;
	}

	public String getParentCode() {
		return parentCode;
	}

	public void setParentCode(String parentCode) {
		this.parentCode = parentCode;
	}

}
