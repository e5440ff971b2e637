/* Stand-in for the Google Play licensing library, which no registry serves: only what this app calls. */
package com.google.android.vending.licensing;

/**
 * Declares no methods, unlike the library's Policy.
 */
public interface Policy {

	public static final int LICENSED = 0x0100;
	public static final int NOT_LICENSED = 0x0123;
	public static final int RETRY = 0x0124;

}
