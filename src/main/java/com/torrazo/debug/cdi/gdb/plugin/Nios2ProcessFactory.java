/*
 * Spawns processes through CDT's ProcessFactory with an environment extended for the Nios II GNU
 * tools. setEnvVars adds the tools bin directory to PATH. Only when Cygwin is enabled on Windows
 * does it also append options to CYGWIN and SHELLOPTS. The no-argument constructor enables Cygwin.
 */
package com.torrazo.debug.cdi.gdb.plugin;

import com.torrazo.sbtgui.core.environ.Nios2Environ;
import com.torrazo.utilities.IProcessFactory;

import java.io.File;
import java.io.IOException;

import org.eclipse.cdt.utils.spawner.ProcessFactory;

public class Nios2ProcessFactory implements IProcessFactory {
	/**
	 * The platform separator, ';' on Windows and ':' elsewhere, joins the PATH entries.
	 */
	private static final String pathSeparator = System.getProperty("path.separator");
	private final boolean useCygwin;

	public Nios2ProcessFactory() {
		this(true);
	}

	public Nios2ProcessFactory(boolean useCygwin) {
		this.useCygwin = useCygwin;
	}

	public Process createProcess(String[] cmd, String[] envp, File dir) throws IOException {
		return ProcessFactory.getFactory().exec(cmd, setEnvVars(envp), dir);
	}

	protected String[] setEnvVars(String[] environment) {
		String[] environ = environment;
		environ = Nios2Environ.appendToEnv(environ, "PATH", Nios2Environ.getNios2GnuToolsBin(), pathSeparator);
		// With Cygwin on Windows only, options are added to CYGWIN and SHELLOPTS, joined with ':'.
		if (useCygwin && Nios2Environ.isWin32()) {
			environ = Nios2Environ.appendToEnv(environ, "CYGWIN", "nodosfilewarning", ":");
			environ = Nios2Environ.appendToEnv(environ, "SHELLOPTS", "igncr", ":");
		}
		return environ;
	}

}
