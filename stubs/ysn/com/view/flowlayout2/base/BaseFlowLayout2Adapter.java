/* Stand-in for the FlowLayout2 library (ysn.com.view.flowlayout2), which no registry serves: only the members this app calls. */
package ysn.com.view.flowlayout2.base;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Makes one item view per data element from the given layout and fills it in convert. The list
 * passed to setNewData is kept as is, so changes to it show after notifyDataSetChanged.
 */
public abstract class BaseFlowLayout2Adapter<T, VH extends BaseFlowLayout2ViewHolder> {

    /**
     * Told when an item view is tapped.
     */
    public interface OnItemClickListener {
        void onItemClick(BaseFlowLayout2Adapter adapter, View view, int position);
    }

    /**
     * The FlowLayout2 showing this adapter, told to rebuild its children.
     */
    public interface DataObserver {
        void onChanged();
    }

    private final int layoutResId;
    private List<T> datas = new ArrayList<>();
    private OnItemClickListener onItemClickListener;
    private DataObserver observer;

    public BaseFlowLayout2Adapter(int layoutResId) {
        this.layoutResId = layoutResId;
    }

    public abstract void convert(VH holder, int position, T item);

    public void setNewData(List<T> data) {
        datas = data == null ? new ArrayList<T>() : data;
        notifyDataSetChanged();
    }

    public List<T> getDatas() {
        return datas;
    }

    public int getItemCount() {
        return datas.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void notifyDataSetChanged() {
        if (observer != null) {
            observer.onChanged();
        }
    }

    public void setDataObserver(DataObserver observer) {
        this.observer = observer;
    }

    /**
     * Inflates and fills the view for one position, with its click wired to the listener.
     */
    @SuppressWarnings("unchecked")
    public View createItemView(ViewGroup parent, final int position) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(layoutResId, parent, false);
        VH holder = (VH) new BaseFlowLayout2ViewHolder(itemView);
        convert(holder, position, datas.get(position));
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(BaseFlowLayout2Adapter.this, v, position);
                }
            }
        });
        return itemView;
    }
}
