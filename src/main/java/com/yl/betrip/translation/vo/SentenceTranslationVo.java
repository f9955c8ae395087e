/*
 * Mutable bean that pairs a source sentence with its translation and per-row display state. Every
 * field has a getter and setter, nothing is validated, and the expanded flag is kept on the item
 * itself rather than on the row view.
 */
package com.yl.betrip.translation.vo;

import java.io.Serializable;

/**
 * A sentence row of the lists: the source sentence, its translation (afterValue) and voice once
 * read, and whether the row is expanded (show). It goes to ZoominActivity as the "item" extra.
 */
public class SentenceTranslationVo implements Serializable {

	/**
	 * Fixed so the instance sent as an intent extra reads back after compatible field changes.
	 */
	private static final long serialVersionUID = 1L;

	private String code;
	
	private String value;
	
	private String language;
	
	private int favor;
	
	private String afterValue;
	
	private String voice;
	
	/**
	 * False by default, so a new row starts collapsed.
	 */
	private boolean show;

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}

	public String getLanguage() {
		return language;
	}

	public void setLanguage(String language) {
		this.language = language;
	}

	public int getFavor() {
		return favor;
	}

	public void setFavor(int favor) {
		this.favor = favor;
	}

	public String getAfterValue() {
		return afterValue;
	}

	public void setAfterValue(String afterValue) {
		this.afterValue = afterValue;
	}

	public String getVoice() {
		return voice;
	}

	public void setVoice(String voice) {
		this.voice = voice;
	}

	public boolean isShow() {
		return show;
	}

	public void setShow(boolean show) {
		this.show = show;
	}

}
