// Stand-in for the Orma runtime, which no reachable registry serves: what OrmaDatabase implements.
package com.github.gfx.android.orma;

import java.util.List;

public interface DatabaseHandle {
    List<Schema<?>> getSchemas();

    OrmaConnection getConnection();
}
