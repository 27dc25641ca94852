/*
 * Starts a prepared command as a process under a given environment.
 */
package com.torrazo.sbtgui.core.commandline;

import java.io.IOException;

public interface IExecutable {
	Process createProcess(String[] envp) throws IOException;
}
