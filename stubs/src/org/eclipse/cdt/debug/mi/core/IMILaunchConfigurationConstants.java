// Stand-in for Eclipse CDT.
package org.eclipse.cdt.debug.mi.core;

public interface IMILaunchConfigurationConstants {
	String ATTR_DEBUGGER_COMMAND_FACTORY = "org.eclipse.cdt.debug.mi.core.commandFactory";
}
