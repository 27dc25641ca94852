// Stand-in for Eclipse CDT.
package org.eclipse.cdt.utils.spawner;

import java.io.File;
import java.io.IOException;

public class ProcessFactory {
	private static final ProcessFactory factory = new ProcessFactory();

	public static ProcessFactory getFactory() {
		return factory;
	}

	// A bare program name is found through the PATH in envp, as the launched process sees it.
	public Process exec(String[] cmd, String[] envp, File dir) throws IOException {
		String[] line = cmd.clone();
		for (String var : envp)
			if (var.startsWith("PATH="))
				for (String bin : var.substring(5).split(File.pathSeparator))
					if (!line[0].contains(File.separator) && new File(bin, cmd[0]).canExecute())
						line[0] = new File(bin, cmd[0]).getPath();
		return Runtime.getRuntime().exec(line, envp, dir);
	}
}
