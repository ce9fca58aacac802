/*
 * Presents a wrapped cursor's rows in descending order of one numeric column by keeping a sorted
 * table of row indexes. The constructor reads the column from every row once. After that, every
 * move goes through moveToPosition, which maps the sorted position to the real row and keeps track
 * of its own position.
 */
package com.calnoria.chating.MediaPicker;

import android.database.Cursor;
import android.database.CursorWrapper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 按某一列（数值，如 DATE_ADDED）从大到小排列另一个游标的行，最新的在前。
 */
public class SortCursor extends CursorWrapper {
    private final int[] order;
    private int position = -1;

    public SortCursor(Cursor cursor, String column) {
        super(cursor);
        int count = cursor.getCount();
        List<long[]> rows = new ArrayList<>(count);
        for (int i = 0; i < count; i++) {
            cursor.moveToPosition(i);
            int index = cursor.getColumnIndex(column);
            // Pairs each value with its original row; a missing column gives every row 0.
            rows.add(new long[]{index < 0 ? 0 : cursor.getLong(index), i});
        }
        // Collections.sort is stable, so ties keep their original order; e.g. values 100, 300, 200
        // give the order 1, 2, 0.
        Collections.sort(rows, (a, b) -> Long.compare(b[0], a[0]));
        order = new int[count];
        for (int i = 0; i < count; i++) {
            order[i] = (int) rows.get(i)[1];
        }
    }

    @Override
    public boolean moveToPosition(int position) {
        // An out-of-range target parks the position one step past the nearer end and returns
        // false, so iteration loops stop as they would on a normal cursor.
        int count = order.length;
        if (position >= count) {
            this.position = count;
            return false;
        }
        if (position < 0) {
            this.position = -1;
            return false;
        }
        this.position = position;
        // The sorted position is kept here while the wrapped cursor moves to the mapped row.
        return super.moveToPosition(order[position]);
    }

    @Override
    public boolean move(int offset) {
        return moveToPosition(position + offset);
    }

    @Override
    public boolean moveToFirst() {
        return moveToPosition(0);
    }

    @Override
    public boolean moveToLast() {
        return moveToPosition(order.length - 1);
    }

    @Override
    public boolean moveToNext() {
        return moveToPosition(position + 1);
    }

    @Override
    public boolean moveToPrevious() {
        return moveToPosition(position - 1);
    }

    @Override
    public int getPosition() {
        return position;
    }

    @Override
    public boolean isFirst() {
        return position == 0 && order.length > 0;
    }

    @Override
    public boolean isLast() {
        return position == order.length - 1 && order.length > 0;
    }

    @Override
    public boolean isBeforeFirst() {
        return order.length == 0 || position == -1;
    }

    @Override
    public boolean isAfterLast() {
        return order.length == 0 || position == order.length;
    }
}
