/*
 * Computes the MD5 digest of the text's UTF-8 bytes and writes it as lowercase hex. A null text
 * throws NullPointerException.
 */
package com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.utils;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * 算法工具类
 */
public class AlgorithmUtils {

	/**
	 * MD5 摘要，返回 32 位小写十六进制字符串
	 */
	public static String encodeMd5(String text) {
		try {
			byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(Charset.forName("UTF-8")));
			StringBuilder sb = new StringBuilder();
			for (byte b : digest) {
				// Masking turns byte -1 into 255, printed ff; %02x pads 10 to 0a, so the result
				// always has 32 characters.
				sb.append(String.format("%02x", b & 0xff));
			}
			return sb.toString();
		} catch (NoSuchAlgorithmException e) {
			throw new IllegalStateException(e);
		}
	}
}
