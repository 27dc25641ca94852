// Stand-in for Eclipse CDT.
package org.eclipse.cdt.debug.mi.core.cdi;

import org.eclipse.cdt.debug.core.cdi.ICDISession;
import org.eclipse.cdt.debug.core.cdi.model.ICDITarget;

public class Session implements ICDISession {
	private final ICDITarget[] targets;

	public Session(ICDITarget... targets) {
		this.targets = targets;
	}

	public ICDITarget[] getTargets() {
		return targets;
	}
}
