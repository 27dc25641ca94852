// Stand-in for Eclipse CDT.
package org.eclipse.cdt.debug.mi.core.output;

public class MIInfo {
}
