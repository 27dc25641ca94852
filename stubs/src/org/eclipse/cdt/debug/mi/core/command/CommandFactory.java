// Stand-in for Eclipse CDT.
package org.eclipse.cdt.debug.mi.core.command;

import java.io.IOException;

import org.eclipse.cdt.debug.mi.core.MIProcess;
import org.eclipse.cdt.debug.mi.core.MIProcessAdapter;
import org.eclipse.core.runtime.IProgressMonitor;

public class CommandFactory {
	public MITargetSelect createMITargetSelect(String[] params) {
		return new MITargetSelect(params);
	}

	public MIProcess createMIProcess(String[] args, int launchTimeout, IProgressMonitor monitor) throws IOException {
		return new MIProcessAdapter(args, launchTimeout, monitor);
	}
}
