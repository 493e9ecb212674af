/*
 * Provides an HMAC-SHA1 signature encoded as Base64, and a random 32-character hex string drawn
 * from one shared SecureRandom.
 */
package net.talveren.atlas.internal.util;

import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.math.BigInteger;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.Arrays;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class Security {
	private final static String HMAC_SHA1_METHOD_STRING = "HmacSHA1";

	private final static int RANDOM_STRING_LENGTH = 32;
	private static SecureRandom random = new SecureRandom();
	
	public static String HMACSHA1Base64String(String string, String key)
			throws InvalidKeyException {
		String base64String = "";
		try {
			// A null key or message is replaced by an empty string; if the algorithm or UTF-8 is
			// unavailable the method returns "" instead of throwing, while key errors still
			// surface as InvalidKeyException.
			if (key == null) {
				key = "";
			}
			if (string == null) {
				string = "";
			}
			SecretKeySpec secretKey = new SecretKeySpec(key.getBytes("UTF-8"),
					HMAC_SHA1_METHOD_STRING);
			Mac mac = Mac.getInstance(HMAC_SHA1_METHOD_STRING);
			mac.init(secretKey);
			byte[] digest = mac.doFinal(string.getBytes("UTF-8"));
			base64String = Base64.encodeToString(digest, Base64.NO_WRAP);
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}

		return base64String;
	}

	public static String randomString() {
		// A 128-bit non-negative random value prints as at most 32 lowercase hex digits, and as
		// fewer when its leading digits are zero.
		String result = new BigInteger(128, random)
				.toString(16);
		// Left-pads with zeros to exactly 32 characters; for example, a value printing as "abc"
		// gains 29 zeros.
		if(result.length() < RANDOM_STRING_LENGTH)
		{
			char[] zeroFill = new char[RANDOM_STRING_LENGTH - result.length()];
			Arrays.fill(zeroFill, 0, zeroFill.length, '0');
			result = new String(zeroFill) + result;		
		}
		
		return result;
	}
}
