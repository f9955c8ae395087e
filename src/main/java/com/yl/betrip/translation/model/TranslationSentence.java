/*
 * Plain bean for a sentence row, with a getter and setter per column and no logic. Unlike the list
 * row object it is not Serializable, so it cannot go into an intent extra or bundle as it is.
 */
package com.yl.betrip.translation.model;

/**
 * One sentence of one language, as a row of x_translation_sentence. Sentences of different
 * languages with the same code translate each other.
 */
public class TranslationSentence {

	private String code;
	
	private String value;
	
	private String language;
	
	private String voice;
	
	/**
	 * Stored as an int, zero until set.
	 */
	private int favor;
	
	private String parentCode;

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

	public String getVoice() {
		return voice;
	}

	public void setVoice(String voice) {
		this.voice = voice;
	}

	public int getFavor() {
		return favor;
	}

	public void setFavor(int favor) {
		this.favor = favor;
	}

	public String getParentCode() {
		return parentCode;
	}

	public void setParentCode(String parentCode) {
		this.parentCode = parentCode;
	}

}
