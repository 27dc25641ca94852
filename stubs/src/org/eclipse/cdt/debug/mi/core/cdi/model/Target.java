// Stand-in for Eclipse CDT.
package org.eclipse.cdt.debug.mi.core.cdi.model;

import org.eclipse.cdt.debug.core.cdi.model.ICDITarget;
import org.eclipse.cdt.debug.mi.core.MISession;

public class Target implements ICDITarget {
	private final MISession miSession;

	public Target(MISession miSession) {
		this.miSession = miSession;
	}

	public MISession getMISession() {
		return miSession;
	}
}
