// Stand-in for the Orma runtime, which no reachable registry serves: makes the model that
// OrmaConnection.createModel stores.
package com.github.gfx.android.orma;

public interface ModelFactory<Model> {
    Model create();
}
