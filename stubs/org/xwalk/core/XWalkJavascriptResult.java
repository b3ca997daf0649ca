/* Stand-in for Crosswalk's XWalkJavascriptResult (org.xwalk.core). */
package org.xwalk.core;

public interface XWalkJavascriptResult {
}
