// Stand-in for Eclipse CDT.
package org.eclipse.cdt.debug.core.cdi;

import org.eclipse.cdt.debug.core.cdi.model.ICDITarget;

public interface ICDISession {
	ICDITarget[] getTargets();
}
