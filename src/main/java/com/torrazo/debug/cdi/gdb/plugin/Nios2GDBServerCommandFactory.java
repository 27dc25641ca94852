/*
 * Hands the MI layer a gdb process built by Nios2MIProcessAdapter. The process is created on the
 * first request and reused after that.
 */
package com.torrazo.debug.cdi.gdb.plugin;

import java.io.IOException;

import org.eclipse.cdt.debug.mi.core.MIProcess;
import org.eclipse.cdt.debug.mi.core.command.CommandFactory;
import org.eclipse.core.runtime.IProgressMonitor;

public class Nios2GDBServerCommandFactory extends CommandFactory {

	private MIProcess miProcess = null;

	public MIProcess createMIProcess(String[] args, int launchTimeout,
			IProgressMonitor monitor) throws IOException {
		// Later calls return the first process and ignore their arguments, timeout and monitor.
		if (miProcess == null)
			miProcess = new Nios2MIProcessAdapter(args, launchTimeout, monitor);
		return miProcess;
	}

}
