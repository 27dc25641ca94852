// Stand-in for Eclipse CDT.
package org.eclipse.cdt.debug.mi.core;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;

import org.eclipse.cdt.debug.mi.core.command.CommandFactory;
import org.eclipse.cdt.debug.mi.core.command.MITargetSelect;
import org.eclipse.cdt.debug.mi.core.output.MIInfo;

public class MISession {
	private final MIProcess gdb;
	private final BufferedReader output;
	private final MIInferior inferior = new MIInferior();
	private CommandFactory factory;

	public MISession(MIProcess gdb, CommandFactory factory) {
		this.gdb = gdb;
		this.factory = factory;
		output = new BufferedReader(new InputStreamReader(gdb.getInputStream()));
	}

	public MIProcess getGDBProcess() {
		return gdb;
	}

	public CommandFactory getCommandFactory() {
		return factory;
	}

	public void setCommandFactory(CommandFactory factory) {
		this.factory = factory;
	}

	public MIInferior getMIInferior() {
		return inferior;
	}

	// Sends the command and reads gdb's output up to its result record.
	public void postCommand(MITargetSelect command) throws MIException {
		// This stub writes and reads on the calling thread, unlike CDT, which queues commands for
		// its own I/O threads and waits with a timeout.
		try {
			OutputStream input = gdb.getOutputStream();
			input.write((command + "\n").getBytes());
			input.flush();
			for (String line; (line = output.readLine()) != null;) {
				if (line.startsWith("^error"))
					throw new MIException(line.replaceFirst("^\\^error,msg=\"(.*)\"$", "$1"));
				if (line.startsWith("^")) {
					command.setMIInfo(new MIInfo());
					return;
				}
			}
		} catch (IOException e) {
			throw new MIException(e.getMessage());
		}
	}
}
