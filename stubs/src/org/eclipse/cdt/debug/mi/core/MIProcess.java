// Stand-in for Eclipse CDT.
package org.eclipse.cdt.debug.mi.core;

import java.io.InputStream;
import java.io.OutputStream;

public interface MIProcess {
	OutputStream getOutputStream();

	InputStream getInputStream();

	void destroy();
}
