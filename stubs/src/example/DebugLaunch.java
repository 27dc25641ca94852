// Does Eclipse's part of a hardware debug launch: a launch that is its own configuration.
package example;

import com.torrazo.debug.cdi.gdb.plugin.Nios2GdbCdiDebugger;

import java.io.File;
import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.Map;

import org.eclipse.cdt.debug.mi.core.cdi.model.Target;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.debug.core.ILaunch;
import org.eclipse.debug.core.ILaunchConfigurationWorkingCopy;

public class DebugLaunch {
	// Usage: DebugLaunch EXECUTABLE [PORT]
	public static void main(String[] args) {
		try {
			Target target = (Target) new Nios2GdbCdiDebugger()
					.createSession(launch(args.length > 1 ? args[1] : null), new File(args[0]), null).getTargets()[0];
			System.out.println("Connected to nios2-gdb-server; target suspended: "
					+ target.getMISession().getMIInferior().isSuspended());
		} catch (CoreException e) {
			System.out.println(e.getMessage());
		}
	}

	public static ILaunch launch(String port) {
		Map<Object, Object> attributes = new HashMap<>();
		if (port != null)
			attributes.put("com.torrazo.sbtgui.launch.REMOTE_PORT", port);
		return (ILaunch) Proxy.newProxyInstance(DebugLaunch.class.getClassLoader(),
				new Class<?>[] { ILaunch.class, ILaunchConfigurationWorkingCopy.class }, (self, method, params) -> {
					switch (method.getName()) {
					case "getAttribute":
						return attributes.getOrDefault(params[0], params[1]);
					case "setAttribute":
						return attributes.put(params[0], params[1]);
					default:
						// Any other call, getLaunchConfiguration included, gets the proxy itself,
						// unlike Eclipse, where a launch and its configuration are separate
						// objects.
						return self;
					}
				});
	}
}
