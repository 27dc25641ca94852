/*
 * Creates a process from command words, an environment and a working directory.
 */
package com.torrazo.utilities;

import java.io.File;
import java.io.IOException;

public interface IProcessFactory {
	Process createProcess(String[] cmd, String[] envp, File dir) throws IOException;
}
