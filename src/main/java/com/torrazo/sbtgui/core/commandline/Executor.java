package com.torrazo.sbtgui.core.commandline;

import com.torrazo.sbtgui.core.environ.Nios2Environ;

import java.io.File;
import java.io.IOException;

public class Executor implements IExecutor {
	// A null environment is this process's own, to which the process factory adds.
	public Process getProcess(IExecutable exe) throws IOException {
		return exe.createProcess(null);
	}

	public Process getProcessWithGcc4InPath(IExecutable exe) throws IOException {
		return exe.createProcess(Nios2Environ.appendToEnv(null, "PATH", Nios2Environ.getGcc4ToolsBin(), File.pathSeparator));
	}
}
