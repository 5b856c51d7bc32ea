// Stand-in for the Orma runtime, which no reachable registry serves: the base of OrmaDatabase.Builder.
package com.github.gfx.android.orma;

import android.content.Context;

@SuppressWarnings("unchecked")
public abstract class OrmaDatabaseBuilderBase<T extends OrmaDatabaseBuilderBase<?>> {
    final Context context;

    public OrmaDatabaseBuilderBase(Context context) {
        this.context = context.getApplicationContext();
    }

    protected abstract String getSchemaHash();

    /**
     * Only NONE is asked for: the stand-in makes no thread checks.
     */
    public T readOnMainThread(AccessThreadConstraint constraint) {
        return (T) this;
    }

    public T writeOnMainThread(AccessThreadConstraint constraint) {
        return (T) this;
    }

    /**
     * No option has a default left to fill.
     */
    protected T fillDefaults() {
        return (T) this;
    }
}
