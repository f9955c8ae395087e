/*
 * Bean with a getter and setter for an int status and a message; status is 0 and message is null
 * until set.
 */
package com.yl.betrip.translation.vo;

/**
 * The feedback server's JSON reply: a status and a message.
 */
public class JsonPackageWrapper {

	private int status;
	
	private String message;

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

}
