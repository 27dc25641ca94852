/*
 * Adapts the Nios2 MI process for GCC 4 tool chains by switching off Cygwin use and starting
 * executables with the GCC 4 tools on the path.
 */
package com.torrazo.debug.cdi.gdb.plugin;

import com.torrazo.sbtgui.core.commandline.IExecutable;
import com.torrazo.utilities.IProcessFactory;

import java.io.IOException;

import org.eclipse.cdt.debug.mi.core.MIProcess;
import org.eclipse.core.runtime.IProgressMonitor;

public class Nios2Gcc4MIProcessAdapter extends Nios2MIProcessAdapter implements MIProcess
{
	public Nios2Gcc4MIProcessAdapter(String[] commandArray, int launchTimeout, IProgressMonitor monitor) throws IOException
	{
		super(commandArray, launchTimeout, monitor);
		// Set after super returns, so code run inside the superclass constructor still sees the
		// field's earlier value.
		this.useCygwin = false;
	}

	@Override
	protected IProcessFactory getProcessFactory()
	{
		return new Nios2ProcessFactory(false);
	}

	@Override
	protected Process getProcess(IExecutable exec) throws IOException
	{
		// Delegates to the executor's GCC 4 path variant.
		return getExecutor().getProcessWithGcc4InPath(exec);
	}
}
