// Stand-in for the Orma runtime, which no reachable registry serves: the table alias that a schema
// may be built with.
package com.github.gfx.android.orma.internal;

public class Aliases {
    public interface ColumnPath {
        String getAlias();
    }
}
