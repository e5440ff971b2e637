/* Stand-in for the Google Play licensing library, which no registry serves: only what this app calls. */
package com.google.android.vending.licensing;

import android.content.Context;

public class ServerManagedPolicy implements Policy {

	/**
	 * Stores nothing, unlike the library's.
	 */
	public ServerManagedPolicy(Context context, AESObfuscator obfuscator) {
	}

}
