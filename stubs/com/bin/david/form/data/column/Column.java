/* Stand-in for the SmartTable library (com.bin.david.form), which no registry serves: only the members this app calls. */
package com.bin.david.form.data.column;

import com.bin.david.form.data.format.IFormat;
import com.bin.david.form.data.format.draw.TextDrawFormat;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * A table column: its title and the row-bean field whose value each cell shows.
 */
public class Column<T> {

    private final String columnName;
    private final String fieldName;
    private IFormat<T> format;
    private TextDrawFormat<T> drawFormat = new TextDrawFormat<>();
    private boolean fixed;
    private boolean autoMerge;
    private int minHeight;
    private final List<T> datas = new ArrayList<>();

    public Column(String columnName, String fieldName) {
        this.columnName = columnName;
        this.fieldName = fieldName;
    }

    public Column(String columnName, String fieldName, IFormat<T> format) {
        this(columnName, fieldName);
        this.format = format;
    }

    public String getColumnName() {
        return columnName;
    }

    public String getFieldName() {
        return fieldName;
    }

    /**
     * A fixed column stays in place while the rest of the table scrolls sideways.
     */
    public void setFixed(boolean fixed) {
        this.fixed = fixed;
    }

    public boolean isFixed() {
        return fixed;
    }

    /**
     * Neighbouring rows with the same text share one cell.
     */
    public void setAutoMerge(boolean autoMerge) {
        this.autoMerge = autoMerge;
    }

    public boolean isAutoMerge() {
        return autoMerge;
    }

    public void setMinHeight(int minHeight) {
        this.minHeight = minHeight;
    }

    public int getMinHeight() {
        return minHeight;
    }

    public void setDrawFormat(TextDrawFormat<T> drawFormat) {
        this.drawFormat = drawFormat;
    }

    public TextDrawFormat<T> getDrawFormat() {
        return drawFormat;
    }

    public List<T> getDatas() {
        return datas;
    }

    /**
     * Reads this column's field from every row bean.
     */
    @SuppressWarnings("unchecked")
    public void fillData(List<?> rows) {
        datas.clear();
        if (rows == null) {
            return;
        }
        for (Object row : rows) {
            datas.add((T) readField(row));
        }
    }

    public String format(T t) {
        if (format != null) {
            return format.format(t);
        }
        return t == null ? "" : t.toString();
    }

    private Object readField(Object bean) {
        if (bean == null) {
            return null;
        }
        for (Class<?> c = bean.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            try {
                Field field = c.getDeclaredField(fieldName);
                field.setAccessible(true);
                return field.get(bean);
            } catch (NoSuchFieldException e) {
                // look in the superclass
            } catch (IllegalAccessException e) {
                return null;
            }
        }
        return null;
    }
}
