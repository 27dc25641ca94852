// Stand-in for Eclipse CDT.
package org.eclipse.cdt.debug.core.cdi.model;

public interface ICDITarget {
}
