// Stand-in for Eclipse CDT.
package org.eclipse.cdt.debug.mi.core;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import org.eclipse.core.runtime.IProgressMonitor;

public class MIProcessAdapter implements MIProcess {
	private final Process gdb;

	/**
	 * This stub ignores launchTimeout and monitor, where CDT waits on them while gdb starts.
	 */
	public MIProcessAdapter(String[] args, int launchTimeout, IProgressMonitor monitor) throws IOException {
		gdb = createGDBProcess(args);
	}

	protected Process createGDBProcess(String[] args) throws IOException {
		return new ProcessBuilder(args).start();
	}

	public OutputStream getOutputStream() {
		return gdb.getOutputStream();
	}

	public InputStream getInputStream() {
		return gdb.getInputStream();
	}

	public void destroy() {
		gdb.destroy();
	}
}
