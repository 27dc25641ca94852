/*
 * Starts gdb through the project's command-line Executor instead of the base adapter's own spawn.
 * createGDBProcess joins the arguments into one command string, wraps it in an Executable backed
 * by Nios2ProcessFactory, and runs it with a fresh Executor. The factory is what adds the Nios II
 * tool environment.
 */
package com.torrazo.debug.cdi.gdb.plugin;

import com.torrazo.sbtgui.core.commandline.Executable;
import com.torrazo.sbtgui.core.commandline.Executor;
import com.torrazo.sbtgui.core.commandline.IExecutable;
import com.torrazo.sbtgui.core.commandline.IExecutor;
import com.torrazo.utilities.IProcessFactory;

import java.io.IOException;

import org.eclipse.cdt.debug.mi.core.MIProcessAdapter;
import org.eclipse.core.runtime.IProgressMonitor;

public class Nios2MIProcessAdapter extends MIProcessAdapter {

	protected boolean useCygwin = false;

	public Nios2MIProcessAdapter(String[] args, int launchTimeout,
			IProgressMonitor monitor) throws IOException {
		super(args, launchTimeout, monitor);
	}

	protected IExecutor getExecutor() {
		return new Executor();
	}

	protected IProcessFactory getProcessFactory() {
		return new Nios2ProcessFactory();
	}

	protected Process getProcess(IExecutable exe) throws IOException {
		return getExecutor().getProcess(exe);
	}

	protected Process createGDBProcess(String[] args) throws IOException {
		String stringCmd = "";
		for (String arg : args) {
			if (stringCmd.length() > 0)
				stringCmd += " ";
			// Arguments are separated by single spaces and backslashes become slashes; for
			// example, a\b and -x become a/b -x.
			stringCmd += arg.replace("\\", "/");
		}

		IExecutable exe = new Executable(stringCmd, null, useCygwin,
				getProcessFactory());

		return getProcess(exe);
	}
}
