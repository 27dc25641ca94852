package com.torrazo.sbtgui.core.commandline;

import com.torrazo.utilities.IProcessFactory;

import java.io.File;
import java.io.IOException;

public class Executable implements IExecutable {
	private final String[] commandArray;
	private final File workingDirectory;
	private final IProcessFactory processFactory;

	public Executable(String command, File workingDirectory, boolean useCygwin, IProcessFactory processFactory) {
		// The command is one line: a Cygwin shell runs it whole, else it is split at the spaces.
		commandArray = useCygwin ? new String[] { "sh", "-c", command } : command.split(" ");
		this.workingDirectory = workingDirectory;
		this.processFactory = processFactory;
	}

	public Process createProcess(String[] envp) throws IOException {
		return processFactory.createProcess(commandArray, envp, workingDirectory);
	}
}
