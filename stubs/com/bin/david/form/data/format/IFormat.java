/* Stand-in for the SmartTable library (com.bin.david.form), which no registry serves: only the members this app calls. */
package com.bin.david.form.data.format;

/**
 * Turns a column's value into the text shown in its cell.
 */
public interface IFormat<T> {

    String format(T t);
}
