/*
 * Orma table of per-question rows: the BaseOrm columns plus an int checked.
 */
package net.veldedor.ipast.orm;

import android.support.annotation.Nullable;

import com.github.gfx.android.orma.annotation.Column;
import com.github.gfx.android.orma.annotation.Table;

@Table
public class Check extends BaseOrm {
    @Nullable
    @Column
    public int checked;
}
