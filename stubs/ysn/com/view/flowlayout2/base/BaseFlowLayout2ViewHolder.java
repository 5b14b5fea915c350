/* Stand-in for the FlowLayout2 library (ysn.com.view.flowlayout2), which no registry serves: only the members this app calls. */
package ysn.com.view.flowlayout2.base;

import android.util.SparseArray;
import android.view.View;

/**
 * Holds one item view of a FlowLayout2 and finds its children by id.
 */
public class BaseFlowLayout2ViewHolder {

    private final View itemView;
    private final SparseArray<View> views = new SparseArray<>();

    public BaseFlowLayout2ViewHolder(View itemView) {
        this.itemView = itemView;
    }

    public View getItemView() {
        return itemView;
    }

    @SuppressWarnings("unchecked")
    public <V extends View> V getView(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            views.put(viewId, view);
        }
        return (V) view;
    }
}
