/* Stand-in for Crosswalk's XWalkWebResourceResponse (org.xwalk.core). */
package org.xwalk.core;

public class XWalkWebResourceResponse {
}
