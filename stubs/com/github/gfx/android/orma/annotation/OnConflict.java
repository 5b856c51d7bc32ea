// Stand-in for the Orma runtime, which no reachable registry serves: the conflict algorithms of an
// insert, with SQLiteDatabase's CONFLICT_* values.
package com.github.gfx.android.orma.annotation;

public @interface OnConflict {
    int NONE = 0;
    int ROLLBACK = 1;
    int ABORT = 2;
    int FAIL = 3;
    int IGNORE = 4;
    int REPLACE = 5;
}
