/*
 * Starts an IExecutable's process, optionally with the gcc4 tools folder appended to PATH.
 */
package com.torrazo.sbtgui.core.commandline;

import java.io.IOException;

public interface IExecutor {
	Process getProcess(IExecutable exe) throws IOException;

	Process getProcessWithGcc4InPath(IExecutable exe) throws IOException;
}
