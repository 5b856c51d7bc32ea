// Stand-in for the Orma runtime, which no reachable registry serves: the base of the generated
// *_Relation classes.
package com.github.gfx.android.orma;

public abstract class Relation<Model, R extends Relation<Model, ?>> extends OrmaConditionBase<Model, R> {
    public Relation(OrmaConnection conn) {
        super(conn);
    }

    public Relation(Relation<Model, ?> that) {
        super(that);
    }

    public abstract Selector<Model, ?> selector();

    public abstract Updater<Model, ?> updater();

    public abstract Deleter<Model, ?> deleter();

    public abstract Model upsertWithoutTransaction(Model model);
}
