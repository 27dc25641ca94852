/*
 * Checks the Nios2 debugger's session start in three cases: against a server process on a free
 * port, its error message when nothing listens there, and process creation by two command
 * factories. Each test picks its own port or starts its own processes, so the tests share no
 * state.
 */
package com.torrazo.debug.cdi.gdb.plugin;

import static org.junit.Assert.*;

import example.DebugLaunch;

import java.io.File;
import java.net.ServerSocket;

import org.eclipse.cdt.debug.mi.core.IMILaunchConfigurationConstants;
import org.eclipse.cdt.debug.mi.core.MIProcess;
import org.eclipse.cdt.debug.mi.core.MISession;
import org.eclipse.cdt.debug.mi.core.cdi.model.Target;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.debug.core.ILaunch;
import org.junit.Test;

public class Nios2GdbCdiDebuggerTest {
	/**
	 * Binding port 0 makes the OS choose a free port, and try-with-resources closes the socket
	 * before returning, so the port is open for the server.
	 */
	private static String freePort() throws Exception {
		try (ServerSocket socket = new ServerSocket(0)) {
			return String.valueOf(socket.getLocalPort());
		}
	}

	@Test
	public void sessionConnectsToTheServerOnTheLaunchPort() throws Exception {
		String port = freePort();
		Process server = new ProcessBuilder("stubs/nios2-gdb-server", port).start();
		ILaunch launch = DebugLaunch.launch(port);
		MISession mi = ((Target) new Nios2GdbCdiDebugger().createSession(launch, new File("/bin/sleep"), null)
				.getTargets()[0]).getMISession();
		mi.getGDBProcess().destroy();
		// waitFor blocks until the server process exits, which this test expects once gdb has been
		// destroyed.
		server.waitFor();
		assertTrue(mi.getMIInferior().isSuspended());
		// The debugger must have stored its command factory's class name in the launch, which
		// DebugLaunch keeps in its attribute map.
		assertEquals(Nios2GDBServerCommandFactory.class.getName(), launch.getLaunchConfiguration()
				.getAttribute(IMILaunchConfigurationConstants.ATTR_DEBUGGER_COMMAND_FACTORY, ""));
	}

	@Test
	public void sessionFailsWithNothingOnThePort() throws Exception {
		try {
			new Nios2GdbCdiDebugger().createSession(DebugLaunch.launch(freePort()), new File("/bin/sleep"), null);
			// fail throws AssertionError, not CoreException, so a session that starts is not
			// swallowed by the catch below.
			fail();
		} catch (CoreException e) {
			assertTrue(e.getMessage(), e.getMessage().endsWith("View Console [nios2-gdb-server output] for details"));
		}
	}

	@Test
	public void commandFactoryStartsTheJoinedCommandOnce() throws Exception {
		Nios2GDBServerCommandFactory factory = new Nios2GDBServerCommandFactory();
		// The Java literal is the text C:\t\gdb, so the expected echo output C:/t/gdb shows that
		// the factory turns backslashes into slashes.
		MIProcess gdb = factory.createMIProcess(new String[] { "echo", "C:\\t\\gdb" }, 0, null);
		assertEquals("C:/t/gdb\n", new String(gdb.getInputStream().readAllBytes()));
		// A second call with another command returns the same process, so only the first command
		// is ever started.
		assertSame(gdb, factory.createMIProcess(new String[] { "true" }, 0, null));
	}

	@Test
	public void gcc4CommandFactoryPutsBothToolFoldersInPath() throws Exception {
		MIProcess gdb = new Nios2GDBServerGcc4CommandFactory().createMIProcess(new String[] { "env" }, 0, null);
		String env = new String(gdb.getInputStream().readAllBytes());
		String kit = System.getenv("NIOS2_KIT");
		// env prints one VAR=value per line, so this passes only when PATH ends with the gcc4 bin
		// folder and then the kit bin folder, joined by the ':' separator.
		assertTrue(env, env.contains(":" + kit + "/gcc4/bin:" + kit + "/bin\n"));
	}
}
