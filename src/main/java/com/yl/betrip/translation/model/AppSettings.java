/*
 * Holds the interface strings for one source language. These are the app title; a label, a normal
 * image and a focused image for each of the four tabs (translation, favorites, customs, feedback);
 * the language toggle button text; and the feedback form and about/update labels.
 * AppSettingsResolver fills it one line per field, in an order that does not follow the field
 * order here, and the result is stored in ApplicationCache. Every field is a plain String with no
 * default, so a value the resolver could not read stays null.
 */
package com.yl.betrip.translation.model;

public class AppSettings {

	private String title;
	
	/**
	 * Read as the fourteenth line of the settings file, after the feedback images, not second as
	 * its position here suggests.
	 */
	private String languageToggleButton;
	
	private String translationText;
	
	/**
	 * Image references are stored exactly as read from the settings file; this class does not
	 * resolve or check them.
	 */
	private String translationImageSrc;
	
	/**
	 * Second image per tab, distinct from the normal image and read right after it in the settings
	 * file.
	 */
	private String translationFocusImageSrc; 
	
	private String favorText;
	
	private String favorImageSrc;
	
	private String favorFocusImageSrc;
	
	private String customsText;
	
	private String customsImageSrc;
	
	private String customsFocusImageSrc;
	
	private String feedbackText; //意见反馈
	
	private String feedbackImageSrc; //意见反馈
	
	private String feedbackFocusImageSrc; //意见反馈
	
	private String feedbackLabel; //意见文本框Label
	
	private String submit; //提交按钮
	
	private String cancel; //取消按钮
	
	/**
	 * The about and update labels are the last two lines the resolver reads, eighteenth and
	 * nineteenth.
	 */
	private String about; //关于
	
	private String update; //更新
	
	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getLanguageToggleButton() {
		return languageToggleButton;
	}

	public void setLanguageToggleButton(String languageToggleButton) {
		this.languageToggleButton = languageToggleButton;
	}

	public String getTranslationText() {
		return translationText;
	}

	public void setTranslationText(String translationText) {
		this.translationText = translationText;
	}

	public String getTranslationImageSrc() {
		return translationImageSrc;
	}

	public void setTranslationImageSrc(String translationImageSrc) {
		this.translationImageSrc = translationImageSrc;
	}

	public String getFavorText() {
		return favorText;
	}

	public void setFavorText(String favorText) {
		this.favorText = favorText;
	}

	public String getFavorImageSrc() {
		return favorImageSrc;
	}

	public void setFavorImageSrc(String favorImageSrc) {
		this.favorImageSrc = favorImageSrc;
	}

	public String getCustomsText() {
		return customsText;
	}

	public void setCustomsText(String customsText) {
		this.customsText = customsText;
	}

	public String getCustomsImageSrc() {
		return customsImageSrc;
	}

	public void setCustomsImageSrc(String customsImageSrc) {
		this.customsImageSrc = customsImageSrc;
	}

	public String getTranslationFocusImageSrc() {
		return translationFocusImageSrc;
	}

	public void setTranslationFocusImageSrc(String translationFocusImageSrc) {
		this.translationFocusImageSrc = translationFocusImageSrc;
	}

	public String getFavorFocusImageSrc() {
		return favorFocusImageSrc;
	}

	public void setFavorFocusImageSrc(String favorFocusImageSrc) {
		this.favorFocusImageSrc = favorFocusImageSrc;
	}

	public String getCustomsFocusImageSrc() {
		return customsFocusImageSrc;
	}

	public void setCustomsFocusImageSrc(String customsFocusImageSrc) {
		this.customsFocusImageSrc = customsFocusImageSrc;
	}

	public String getFeedbackText() {
		return feedbackText;
	}

	public void setFeedbackText(String feedbackText) {
		this.feedbackText = feedbackText;
	}

	public String getFeedbackImageSrc() {
		return feedbackImageSrc;
	}

	public void setFeedbackImageSrc(String feedbackImageSrc) {
		this.feedbackImageSrc = feedbackImageSrc;
	}

	public String getFeedbackFocusImageSrc() {
		return feedbackFocusImageSrc;
	}

	public void setFeedbackFocusImageSrc(String feedbackFocusImageSrc) {
		this.feedbackFocusImageSrc = feedbackFocusImageSrc;
	}

	public String getFeedbackLabel() {
		return feedbackLabel;
	}

	public void setFeedbackLabel(String feedbackLabel) {
		this.feedbackLabel = feedbackLabel;
	}

	public String getSubmit() {
		return submit;
	}

	public void setSubmit(String submit) {
		this.submit = submit;
	}

	public String getCancel() {
		return cancel;
	}

	public void setCancel(String cancel) {
		this.cancel = cancel;
	}

	public String getAbout() {
		return about;
	}

	public void setAbout(String about) {
		this.about = about;
	}

	public String getUpdate() {
		return update;
	}

	public void setUpdate(String update) {
		this.update = update;
	}

}
