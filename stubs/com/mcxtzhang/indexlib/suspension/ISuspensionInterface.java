/* Stand-in for the SuspensionIndexBar library (com.mcxtzhang.indexlib), which no registry serves: only the members this app calls. */
package com.mcxtzhang.indexlib.suspension;

/**
 * A list item that belongs to a group with a header ("A", "B", ... "#").
 */
public interface ISuspensionInterface {

    boolean isShowSuspension();

    String getSuspensionTag();
}
