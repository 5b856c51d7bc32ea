/*
 * Maps the Memo table, extending BaseOrm, with one nullable text column named memo.
 */
package net.veldedor.ipast.orm;

import android.support.annotation.Nullable;

import com.github.gfx.android.orma.annotation.Column;
import com.github.gfx.android.orma.annotation.Table;

@Table
public class Memo extends BaseOrm {
    @Column
    @Nullable
    public String memo;
}
