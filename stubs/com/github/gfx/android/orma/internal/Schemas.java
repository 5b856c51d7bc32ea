// Stand-in for the Orma runtime, which no reachable registry serves: where the generated schemas
// register their shared instance.
package com.github.gfx.android.orma.internal;

import com.github.gfx.android.orma.Schema;

public class Schemas {
    /**
     * Hands the schema back; nothing here looks schemas up later, so none is kept.
     */
    public static <T extends Schema<?>> T register(T schema) {
        return schema;
    }
}
