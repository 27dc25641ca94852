// Stand-in for Eclipse CDT.
package org.eclipse.cdt.debug.mi.core;

public class MIException extends Exception {
	public MIException(String message) {
		super(message);
	}

	public String getLogMessage() {
		// This stub gives the plain message, unlike CDT, which keeps a separate log message.
		return getMessage();
	}
}
