/* Stand-in for the SmartTable library (com.bin.david.form), which no registry serves: only the members this app calls. */
package com.bin.david.form.data;

import com.bin.david.form.data.column.Column;

/**
 * One content cell: its value, the text shown, its row and column.
 */
public class CellInfo<T> {

    public T data;
    public int row;
    public int col;
    public Column<T> column;
    public String value;

    public void set(Column<T> column, T data, String value, int row, int col) {
        this.column = column;
        this.data = data;
        this.value = value;
        this.row = row;
        this.col = col;
    }
}
