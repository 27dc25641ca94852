package com.torrazo.debug.cdi.gdb.plugin;

import java.io.IOException;

import org.eclipse.cdt.debug.mi.core.MIProcess;
import org.eclipse.cdt.debug.mi.core.command.CommandFactory;
import org.eclipse.core.runtime.IProgressMonitor;

public class Nios2GDBServerGcc4CommandFactory extends CommandFactory
{
	private MIProcess miProcess;
	// Creates the MI process on first use and returns the same one afterwards
	public MIProcess createMIProcess(String[] commandArray, int launchTimeout, IProgressMonitor monitor) throws IOException
	{
		// Once a process exists, later arguments are ignored and the cached process is returned
		// unchanged.
		if(miProcess == null)
		{
			miProcess = new Nios2Gcc4MIProcessAdapter(commandArray, launchTimeout, monitor);
		}
		
		return miProcess;
	}
}
