/* Stand-in for the Google Play licensing library, which no registry serves: only what this app calls. */
package com.google.android.vending.licensing;

public class AESObfuscator {

	/**
	 * Builds no cipher, unlike the library's.
	 */
	public AESObfuscator(byte[] salt, String packageName, String deviceId) {
	}

}
