// Stand-in for Eclipse CDT.
package org.eclipse.cdt.debug.mi.core;

import java.io.File;
import java.io.IOException;

import org.eclipse.cdt.debug.core.cdi.ICDISession;
import org.eclipse.cdt.debug.mi.core.cdi.Session;
import org.eclipse.cdt.debug.mi.core.cdi.model.Target;
import org.eclipse.cdt.debug.mi.core.command.CommandFactory;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.Status;
import org.eclipse.debug.core.ILaunch;
import org.eclipse.debug.core.ILaunchConfiguration;

public class GDBCDIDebugger2 {
	public ICDISession createSession(ILaunch launch, File executable, IProgressMonitor monitor) throws CoreException {
		ILaunchConfiguration config = launch.getLaunchConfiguration();
		CommandFactory factory = getCommandFactory(config);
		String[] args = { getGDBPath(launch).toOSString(), "--interpreter", "mi", "-q", "-nx", executable.getPath() };
		try {
			Session session = new Session(new Target(new MISession(factory.createMIProcess(args, 0, monitor), factory)));
			startLocalGDBSession(config, session, monitor);
			return session;
		} catch (IOException e) {
			throw newCoreException(e.getMessage(), e);
		}
	}

	// The factory ids that plugin.xml registers are the factories' class names.
	protected CommandFactory getCommandFactory(ILaunchConfiguration config) throws CoreException {
		String id = config.getAttribute(IMILaunchConfigurationConstants.ATTR_DEBUGGER_COMMAND_FACTORY, CommandFactory.class.getName());
		try {
			return (CommandFactory) Class.forName(id).getDeclaredConstructor().newInstance();
		} catch (ReflectiveOperationException e) {
			throw newCoreException("No command factory " + id, e);
		}
	}

	protected IPath getGDBPath(ILaunch launch) throws CoreException {
		// This stub returns a fixed name, where CDT reads the gdb path from the launch
		// configuration.
		return new Path("gdb");
	}

	/**
	 * The body is empty in this stub, unlike CDT, which sets up the new local session here.
	 */
	protected void startLocalGDBSession(ILaunchConfiguration config, Session session, IProgressMonitor monitor) throws CoreException {
	}

	protected CoreException newCoreException(String message, Throwable e) {
		return new CoreException(new Status(IStatus.ERROR, "org.eclipse.cdt.debug.mi.core", message, e));
	}
}
