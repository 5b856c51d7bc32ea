// Stand-in for the Orma runtime, which no reachable registry serves: the thread rule that App passes.
package com.github.gfx.android.orma;

/**
 * How database access on the main thread is treated; NONE allows it, and the stand-in makes no
 * thread checks.
 */
public enum AccessThreadConstraint {
    NONE
}
