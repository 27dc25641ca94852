/*
 * Extends the CDT gdb debugger so that it runs nios2-elf-gdb and attaches each session target to a
 * remote gdb server. startLocalGDBSession lets the base class start gdb first. It then installs
 * the command factory, connects to the configured port and marks the inferior suspended, target by
 * target. getCommandFactory saves Nios2GDBServerCommandFactory into the launch configuration
 * before it delegates. When the port lookup or the connection fails, the gdb process is destroyed
 * before the error propagates.
 */
package com.torrazo.debug.cdi.gdb.plugin;

import java.io.File;

import org.eclipse.cdt.debug.core.cdi.ICDISession;
import org.eclipse.cdt.debug.core.cdi.model.ICDITarget;
import org.eclipse.cdt.debug.mi.core.GDBCDIDebugger2;
import org.eclipse.cdt.debug.mi.core.IMILaunchConfigurationConstants;
import org.eclipse.cdt.debug.mi.core.MIException;
import org.eclipse.cdt.debug.mi.core.MISession;
import org.eclipse.cdt.debug.mi.core.cdi.Session;
import org.eclipse.cdt.debug.mi.core.cdi.model.Target;
import org.eclipse.cdt.debug.mi.core.command.CommandFactory;
import org.eclipse.cdt.debug.mi.core.command.MITargetSelect;
import org.eclipse.cdt.debug.mi.core.output.MIInfo;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IWorkspace;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.Path;
import org.eclipse.debug.core.DebugPlugin;
import org.eclipse.debug.core.ILaunch;
import org.eclipse.debug.core.ILaunchConfiguration;
import org.eclipse.debug.core.ILaunchConfigurationWorkingCopy;

/**
 * Provides an alternate GDBCDIDebugger used only to launch a remote gdb
 * debugger.
 * 
 */
public class Nios2GdbCdiDebugger extends GDBCDIDebugger2 {
	protected final String nios2HardwareLaunchConfigId = "com.torrazo.sbtgui.launch.hardware.Nios2HardwareLaunchConfiguration";

	public ICDISession createSession(final ILaunch launch, File executable,
			IProgressMonitor monitor) throws CoreException {
		return super.createSession(launch, executable, monitor);
	}

	protected CommandFactory getCommandFactory(ILaunchConfiguration config)
			throws CoreException {
		ILaunchConfigurationWorkingCopy wc = config.getWorkingCopy();
		// The attribute is set on a working copy and saved, so the stored configuration names
		// Nios2GDBServerCommandFactory; the base lookup is then given the original config.
		wc.setAttribute(
				IMILaunchConfigurationConstants.ATTR_DEBUGGER_COMMAND_FACTORY,
				"com.torrazo.debug.cdi.gdb.plugin.Nios2GDBServerCommandFactory");
		wc.doSave();
		return super.getCommandFactory(config);
	}

	/**
	 * Returns null for a null or empty name, and also when the named project does not exist or is
	 * closed.
	 */
	protected IProject getProject(String projectName) {
		IProject project = null;
		if (projectName != null && projectName.length() > 0) {
			project = getWorkspace().getRoot().getProject(projectName);
			if (!project.exists() || !project.isOpen()) {
				project = null;
			}
		}
		return project;
	}

	protected IWorkspace getWorkspace() {
		return ResourcesPlugin.getWorkspace();
	}

	/**
	 * Always a bare command name with no directory, whatever the launch.
	 */
	protected IPath getGDBPath(ILaunch launch) throws CoreException {
		return new Path("nios2-elf-gdb");
	}

	protected void startLocalGDBSession(ILaunchConfiguration config,
			Session session, IProgressMonitor monitor) throws CoreException {

		// The base class has to start gdb first, so that the session has its targets and MI
		// sessions before they are reconfigured below.
		super.startLocalGDBSession(config, session, monitor);

		for (ICDITarget iCDITarget : session.getTargets()) {
			Target t = (Target) iCDITarget;
			MISession miSession = t.getMISession();
			// Replaces each MI session's factory, so the target-select command built in
			// connectToRemoteTarget comes from it.
			miSession.setCommandFactory(getCommandFactory(config));

			// Connect to the host, which is nios2-gdb-server
			connectToRemoteTarget(config, miSession, "nios2-gdb-server");
			// Once the remote connection succeeds, the inferior is marked suspended and its state
			// is refreshed.
			miSession.getMIInferior().setSuspended();
			miSession.getMIInferior().update();
			
		}

	}

	private void connectToRemoteTarget(ILaunchConfiguration config,
			MISession mi, String whichOutput) throws CoreException {

		// Target parms.
		String port = "2342";
		
		try {
			// The port comes from the launch attribute and falls back to 2342. If reading it
			// fails, gdb is killed and the error is logged and rethrown.
			port = config.getAttribute("com.torrazo.sbtgui.launch.REMOTE_PORT", port);
		} catch (CoreException ce) {
			cleanupDebugProcess(mi);
			DebugPlugin.log(ce);
			throw ce;
		}

		try {
			// Connect to nios2-gdb-server
			CommandFactory factory = mi.getCommandFactory();
			// With the default port this builds target-select remote :2342; in gdb an empty host
			// before the colon means the local machine.
			MITargetSelect tsel = factory.createMITargetSelect(new String[] {
					"remote", ":" + port });
			connectToHost(mi, tsel);			
		} catch (MIException e) {
			cleanupDebugProcess(mi);
			// The error points the user to the console named by whichOutput, which is
			// nios2-gdb-server here.
			throw newCoreException(e.getLogMessage() + "View Console ["
					+ whichOutput + " output] for details", e);
		}


	}

	private void connectToHost(MISession mi, MITargetSelect target)
			throws MIException {

		// Connect to host
		mi.postCommand(target);
		// A null MIInfo means gdb gave no result, and gdb is destroyed before the MIException
		// reaches the caller.
		MIInfo info = target.getMIInfo();
		if (info == null) {
			cleanupDebugProcess(mi);
			throw new MIException("No answer when connecting to host");
		}

	}

	private void cleanupDebugProcess(MISession mi) {
		// The null checks let this run even when there is no session or no gdb process.
		if (mi != null && mi.getGDBProcess() != null) {
			mi.getGDBProcess().destroy();
		}
	}
}
