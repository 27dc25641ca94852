// Stand-in for Eclipse CDT.
package org.eclipse.cdt.debug.mi.core.command;

import org.eclipse.cdt.debug.mi.core.output.MIInfo;

public class MITargetSelect {
	private final String[] params;
	private MIInfo info;

	public MITargetSelect(String[] params) {
		this.params = params;
	}

	public MIInfo getMIInfo() {
		return info;
	}

	public void setMIInfo(MIInfo info) {
		this.info = info;
	}

	public String toString() {
		return "-target-select " + String.join(" ", params);
	}
}
