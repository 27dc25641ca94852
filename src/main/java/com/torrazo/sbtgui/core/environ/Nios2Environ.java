package com.torrazo.sbtgui.core.environ;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.Map;

public class Nios2Environ {
	public static boolean isWin32() {
		return File.separatorChar == '\\';
	}

	public static String getNios2GnuToolsBin() {
		return getKitFolder("bin");
	}

	public static String getGcc4ToolsBin() {
		return getKitFolder("gcc4/bin");
	}

	// The Nios2 kit's root is named by the environment variable NIOS2_KIT.
	private static String getKitFolder(String folder) {
		return new File(System.getenv("NIOS2_KIT"), folder).getPath();
	}

	// Appends value to the variable after the separator, or adds the variable where it is absent.
	// A null env stands for this process's environment.
	public static String[] appendToEnv(String[] env, String name, String value, String separator) {
		Map<String, String> vars = new LinkedHashMap<>();
		if (env == null)
			vars.putAll(System.getenv());
		else
			for (String var : env)
				vars.put(var.substring(0, var.indexOf('=')), var.substring(var.indexOf('=') + 1));
		vars.merge(name, value, (old, added) -> old + separator + added);
		return vars.entrySet().stream().map(String::valueOf).toArray(String[]::new);
	}
}
