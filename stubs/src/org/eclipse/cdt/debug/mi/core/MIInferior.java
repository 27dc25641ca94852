// Stand-in for Eclipse CDT.
package org.eclipse.cdt.debug.mi.core;

public class MIInferior {
	private boolean suspended;

	public void setSuspended() {
		suspended = true;
	}

	public boolean isSuspended() {
		return suspended;
	}

	// The stand-in keeps no other inferior state to refresh.
	public void update() {
	}
}
