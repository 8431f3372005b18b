/*
 * Splits a result string made of key={value} pairs into three parts. parseResult builds an empty
 * instance, then pulls resultStatus, memo and result out with the same regex helper.
 */
package com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.model;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PayResult {
	private String resultStatus;
	private String memo;
	private String result;

	public PayResult() {
	}

	/**
	 * This constructor only routes the three values through the setters and does no parsing.
	 */
	public PayResult(String resultStatus, String memo, String result) {
		setResultStatus(resultStatus);
		setMemo(memo);
		setResult(result);
	}

	/**
	 * The pattern matches the key, then "={", then the shortest run up to the first "}". For
	 * "memo={ok};result={x}" with key memo it returns "ok". A missing key gives an empty string,
	 * and a value that contains "}" is cut at that brace.
	 */
	private String parse(String key, String data) {
		Pattern mPattern = Pattern.compile(key + "=\\{(.*?)\\}");
		Matcher mMatcher = mPattern.matcher(data);
		if (mMatcher.find()) {
			return mMatcher.group(1);
		} else {
			return "";
		}
	}

	public static PayResult parseResult(String resultStatus) {
		PayResult result = new PayResult();
		result.setResultStatus(result.parse("resultStatus", resultStatus));
		result.setMemo(result.parse("memo", resultStatus));
		result.setResult(result.parse("result", resultStatus));
		return result;
	}

	public String getMemo() {
		return memo;
	}

	public String getResult() {
		return result;
	}

	public String getResultStatus() {
		return resultStatus;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}

	public void setResult(String result) {
		this.result = result;
	}

	public void setResultStatus(String resultStatus) {
		this.resultStatus = resultStatus;
	}


}
