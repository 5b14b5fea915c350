/*
 * Shows coach fee rows plus an add/cancel row, all drawn from one list of beans whose status picks
 * the row kind and its behaviour. Statuses 300 and 310 give the add row; any other status gives a
 * coach row, with an editable price at 100 or 110 and a fixed price plus swipe menu at 200.
 * Clicking the add row at 300 inserts a status-100 row before the last element and switches it to
 * 310; at 310 it removes the row just above. Typed prices go straight into the beans, while coach
 * choice, head clicks and deletion go to an outside listener.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.keshifei;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.bean.ClassFeesSettingBean;
import com.example.administrator.yiqilianyogaapplication.util.MoneyInputFilter;
import com.example.administrator.yiqilianyogaapplication.util.StringUtil;
import com.example.administrator.yiqilianyogaapplication.widget.AutoRightEditText;
import com.example.administrator.yiqilianyogaapplication.widget.CircleImageView;
import com.example.administrator.yiqilianyogaapplication.widget.swipemenu.CustomEasySwipeMenuLayout;
import com.hjq.image.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class ClassFeesSettingAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    private Context mContext;
    /**
     * Backing list, also handed out by getData; each bean's status decides its view type, so a
     * status change shows only after a notify call.
     */
    private List<ClassFeesSettingBean.TdataBean> tdataBeanList = new ArrayList<>();
    private int lastPosition = -1;
    /**
     * Optional; every click that uses it checks for null first, so those clicks do nothing until
     * setOnClassFeeSettingListener has run.
     */
    private onClassFeeSettingListener onClassFeeSettingListener;

    public ClassFeesSettingAdapter(Context mContext) {
        this.mContext = mContext;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        View inflate;
        // View types come from getItemViewType: 1101 is the add row and 1102 a coach row; any
        // other value also falls back to the add-row layout.
        if (viewType == 1101) {
            inflate = LayoutInflater.from(mContext).inflate(R.layout.add_course_fees_layout, parent, false);
            holder = new AddCourseFeeViewHolder(inflate);
        } else if (viewType == 1102) {
            inflate = LayoutInflater.from(mContext).inflate(R.layout.course_fee_setting_item_layout, parent, false);
            holder = new ItemCourseFeeViewHolder(inflate);
        } else {
            inflate = LayoutInflater.from(mContext).inflate(R.layout.add_course_fees_layout, parent, false);
            holder = new AddCourseFeeViewHolder(inflate);
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        if (viewHolder instanceof AddCourseFeeViewHolder) {
            // The listener below captures status and position at bind time, so they stay valid
            // only until the next rebind; the add and delete helpers force that rebind with their
            // notify calls.
            int status = tdataBeanList.get(position).getStatus();
            if (status == 300) {
                ((AddCourseFeeViewHolder) viewHolder).fees_add_tv.setText("添加");
                ((AddCourseFeeViewHolder) viewHolder).fees_add_iv.setImageResource(R.mipmap.tianjia);
            } else if (status == 310) {
                ((AddCourseFeeViewHolder) viewHolder).fees_add_tv.setText("取消");
                ((AddCourseFeeViewHolder) viewHolder).fees_add_iv.setImageResource(R.mipmap.quxiao_red);
            }
            ((AddCourseFeeViewHolder) viewHolder).fees_add_root_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Example: with rows [A(200), add(300)], a click at position 1 sets 310 and
                    // inserts a status-100 row at index 1, giving [A, new, add(310)].
                    if (status == 300) {
                        tdataBeanList.get(position).setStatus(310);
                        addNewCourseFees(position);
                    } else if (status == 310) {
                        // Continuing the example, a click on the add row, now at position 2,
                        // resets it to 300 and removes index 1, the row directly above, giving
                        // back [A, add(300)].
                        tdataBeanList.get(position).setStatus(300);
                        deleteNewCourseFees(position-1 );

                    }
                }
            });
        } else if (viewHolder instanceof ItemCourseFeeViewHolder) {
            int status = tdataBeanList.get(position).getStatus();
            // A fresh filter is built on each bind, and setFilters replaces the whole filter
            // array, so filters do not pile up on a recycled view.
            MoneyInputFilter moneyInputFilter = new MoneyInputFilter();
            moneyInputFilter.setDecimalLength(2);
            // 输入一个合法的值，校验数字的范围值
            double max = 10000000;
            moneyInputFilter.setMaxValue(max);
            ((ItemCourseFeeViewHolder) viewHolder).course_fee_coach_price_input.setFilters(new InputFilter[]{moneyInputFilter});
            // Statuses 100 and 110 show the editable input and turn swiping off, so a row still
            // being filled in cannot slide open its menu.
            if (status == 100 || status == 110) {
                ((ItemCourseFeeViewHolder) viewHolder).course_fee_coach_container.setImageResource(R.mipmap.ok);
                ((ItemCourseFeeViewHolder) viewHolder).course_fee_coach_name.setText(tdataBeanList.get(position).getRealname());
                ((ItemCourseFeeViewHolder) viewHolder).course_fee_coach_price.setVisibility(View.GONE);
                ((ItemCourseFeeViewHolder) viewHolder).course_fee_coach_price_input.setVisibility(View.VISIBLE);
                // The watcher left by an earlier bind of this recycled view is detached before
                // setText. Otherwise setText would fire it and write this row's price into the
                // bean of the row the view showed before.
                if(((ItemCourseFeeViewHolder) viewHolder).course_fee_coach_price_input.getTag(R.id.course_fee_coach_price_input) instanceof TextWatcher){
                    ((ItemCourseFeeViewHolder) viewHolder).course_fee_coach_price_input.removeTextChangedListener((TextWatcher)((ItemCourseFeeViewHolder) viewHolder).course_fee_coach_price_input.getTag(R.id.course_fee_coach_price_input));
                }
                ((ItemCourseFeeViewHolder) viewHolder).course_fee_coach_price_input.setText(tdataBeanList.get(position).getSmoney());
                ((ItemCourseFeeViewHolder) viewHolder).es.setOpenSliding(false);

            } else if (status == 200) {
                ((ItemCourseFeeViewHolder) viewHolder).course_fee_coach_name.setText(tdataBeanList.get(position).getRealname());
                ((ItemCourseFeeViewHolder) viewHolder).course_fee_coach_price.setText(tdataBeanList.get(position).getSmoney());
                ((ItemCourseFeeViewHolder) viewHolder).course_fee_coach_price.setVisibility(View.VISIBLE);
                ((ItemCourseFeeViewHolder) viewHolder).course_fee_coach_price_input.setVisibility(View.GONE);
                ((ItemCourseFeeViewHolder) viewHolder).es.setOpenSliding(true);
                ((ItemCourseFeeViewHolder) viewHolder).course_fee_coach_container.setImageResource(R.mipmap.bianji);

            }
            // With an empty avatar URL nothing is loaded. In both cases sex "1" picks the boy icon
            // and anything else, null included, picks the girl icon; when loading, that icon
            // serves as both placeholder and error image.
            if(!StringUtil.isEmpty(tdataBeanList.get(position).getAvatarurl())){
                if ("1".equals(tdataBeanList.get(position).getSex())) {
                    ImageLoader.with(mContext)
                            .load(tdataBeanList.get(position).getAvatarurl())
                            .placeholder(mContext.getResources().getDrawable(R.mipmap.employ_boy))
                            .error(mContext.getResources().getDrawable(R.mipmap.employ_boy))
                            .into(((ItemCourseFeeViewHolder) viewHolder).course_fee_coach_head);
                } else {
                    ImageLoader.with(mContext)
                            .load(tdataBeanList.get(position).getAvatarurl())
                            .placeholder(mContext.getResources().getDrawable(R.mipmap.employ_girl))
                            .error(mContext.getResources().getDrawable(R.mipmap.employ_girl))
                            .into(((ItemCourseFeeViewHolder) viewHolder).course_fee_coach_head);
                }
            }else {
                if ("1".equals(tdataBeanList.get(position).getSex())) {
                    ((ItemCourseFeeViewHolder) viewHolder).course_fee_coach_head.setImageResource(R.mipmap.employ_boy);
                } else {
                    ((ItemCourseFeeViewHolder) viewHolder).course_fee_coach_head.setImageResource(R.mipmap.employ_girl);
                }
            }
            ((ItemCourseFeeViewHolder) viewHolder).course_fee_coach_container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Status 100 asks the listener to pick a coach and 110 to edit the chosen one;
                    // any other status, such as 200, opens the swipe menu if it is shut and resets
                    // it if it is open.
                    if (status == 100) {
                        if (onClassFeeSettingListener != null) {
                            onClassFeeSettingListener.onAddNewCoachClick(position);
                        }
                    } else if (status == 110) {
                        if (onClassFeeSettingListener != null) {
                            onClassFeeSettingListener.onEditorCoachClick(position);
                        }
                    } else {
                        if (!((ItemCourseFeeViewHolder) viewHolder).es.isShowMenu()) {
                            ((ItemCourseFeeViewHolder) viewHolder).es.showRightMenu();
                        } else {
                            ((ItemCourseFeeViewHolder) viewHolder).es.resetStatus();
                        }
                    }
                }
            });
            ((ItemCourseFeeViewHolder) viewHolder).course_fee_coach_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null != onClassFeeSettingListener) {
                        // The head area reacts only while the row is in status 100 or 110.
                        if (status == 100 || status == 110) {

                            onClassFeeSettingListener.onHeadImageClick(position);
                        }
                    }
                }
            });
            // Detaches whatever watcher the tag still holds before adding a new one, so the input
            // never carries more than one. For status 200 this is the only removal, because the
            // branch above skipped it.
            if(((ItemCourseFeeViewHolder) viewHolder).course_fee_coach_price_input.getTag(R.id.course_fee_coach_price_input) instanceof TextWatcher){
                ((ItemCourseFeeViewHolder) viewHolder).course_fee_coach_price_input.removeTextChangedListener((TextWatcher)((ItemCourseFeeViewHolder) viewHolder).course_fee_coach_price_input.getTag(R.id.course_fee_coach_price_input));
            }
            TextWatcher textWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                }

                @Override
                public void afterTextChanged(Editable editable) {
                    // Runs on every edit and writes into the bean at the position captured at bind
                    // time, so getData already holds the typed prices with no separate save step.
                    tdataBeanList.get(position).setSmoney(editable.toString());
                }
            };
            ((ItemCourseFeeViewHolder) viewHolder).course_fee_coach_price_input.addTextChangedListener(textWatcher);
            ((ItemCourseFeeViewHolder) viewHolder).course_fee_coach_price_input.setTag(R.id.course_fee_coach_price_input, textWatcher);
            ((ItemCourseFeeViewHolder) viewHolder).course_fee_coach_price_input.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    lastPosition = position;

                }
            });

            ((ItemCourseFeeViewHolder) viewHolder).course_fee_coach_editor.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Switching to 110 and rebinding turns a saved row back into an editable one;
                    // the menu is reset first so the row does not stay slid open.
                    tdataBeanList.get(position).setStatus(110);
                    ((ItemCourseFeeViewHolder) viewHolder).es.resetStatus();
                    notifyItemChanged(position);
                }
            });
            ((ItemCourseFeeViewHolder) viewHolder).course_fee_coach_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (null != onClassFeeSettingListener) {
                        // The adapter does not remove the row itself; the listener has to change
                        // the data and call notify.
                        onClassFeeSettingListener.onDeleteCoachClick(position);
                    }
                }
            });
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The view type depends only on status; the bean's itemType field is not read here.
        if (tdataBeanList.get(position).getStatus() == 300 || tdataBeanList.get(position).getStatus() == 310) {
            return 1101;
        }
        return 1102;
    }

    @Override
    public int getItemCount() {
        return tdataBeanList.size();
    }

    public void setNewData(List<ClassFeesSettingBean.TdataBean> data) {
        // clear followed by addAll copies the given elements into the adapter's own list, so later
        // changes to the caller's list are not seen. A null argument throws from addAll after the
        // old rows have already been cleared.
        if (tdataBeanList != null) {
            tdataBeanList.clear();
            tdataBeanList.addAll(data);
            notifyDataSetChanged();
        }
    }

    /**
     * Inserts before the last element, which is the add row, but reports the insert at the clicked
     * position; the two indexes match when the add row is last. The full-range change then rebinds
     * every row, so the positions captured in the listeners are refreshed.
     */
    private void addNewCourseFees(int position) {
        ClassFeesSettingBean.TdataBean tdataBean = new ClassFeesSettingBean.TdataBean();
        tdataBean.setItemType(1102);
        tdataBean.setStatus(100);
        tdataBean.setRealname("选择教练");
        tdataBeanList.add(tdataBeanList.size() - 1, tdataBean);
        notifyItemInserted(position);
        if (position != getItemCount()) {
            notifyItemRangeChanged(0, tdataBeanList.size());
        }
    }

    private void deleteNewCourseFees(int position) {
        // Rows after the removed one shift up by one; the full-range change rebinds them so their
        // captured positions match the list again.
        tdataBeanList.remove(position);
        notifyItemRemoved(position);
        if (position != getItemCount()) {
            notifyItemRangeChanged(0, tdataBeanList.size());
        }
    }


    public void setOnClassFeeSettingListener(ClassFeesSettingAdapter.onClassFeeSettingListener onClassFeeSettingListener) {
        this.onClassFeeSettingListener = onClassFeeSettingListener;
    }

    /**
     * Each callback receives the position captured when the row was last bound, not a position
     * looked up at click time.
     */
    public interface onClassFeeSettingListener {
        void onHeadImageClick(int positon);

        void onAddNewCoachClick(int positon);

        void onEditorCoachClick(int position);

        void onDeleteCoachClick(int position);
    }

    /**
     * Holds the coach row's views, looked up once per inflated layout; es is the swipe container
     * that the row's clicks open, reset or lock.
     */
    public class ItemCourseFeeViewHolder extends RecyclerView.ViewHolder {
        private CircleImageView course_fee_coach_head;
        private TextView course_fee_coach_name;
        private TextView course_fee_coach_price;
        private AutoRightEditText course_fee_coach_price_input;
        private ImageView course_fee_coach_container;
        private TextView course_fee_coach_editor;
        private TextView course_fee_coach_delete;
        private CustomEasySwipeMenuLayout es;
        private LinearLayout course_fee_coach_layout;

        public ItemCourseFeeViewHolder(@NonNull View itemView) {
            super(itemView);
            course_fee_coach_head = itemView.findViewById(R.id.course_fee_coach_head);
            course_fee_coach_name = itemView.findViewById(R.id.course_fee_coach_name);
            course_fee_coach_price = itemView.findViewById(R.id.course_fee_coach_price);
            course_fee_coach_price_input = itemView.findViewById(R.id.course_fee_coach_price_input);
            course_fee_coach_container = itemView.findViewById(R.id.course_fee_coach_container);
            course_fee_coach_editor = itemView.findViewById(R.id.course_fee_coach_editor);
            course_fee_coach_delete = itemView.findViewById(R.id.course_fee_coach_delete);
            es = itemView.findViewById(R.id.es);
            course_fee_coach_layout = itemView.findViewById(R.id.course_fee_coach_layout);
        }
    }

    /**
     * Holds the add row's icon and label, and the root layout that receives its clicks.
     */
    public class AddCourseFeeViewHolder extends RecyclerView.ViewHolder {
        private ImageView fees_add_iv;
        private TextView fees_add_tv;
        private LinearLayout fees_add_root_layout;

        public AddCourseFeeViewHolder(@NonNull View itemView) {
            super(itemView);
            fees_add_iv = itemView.findViewById(R.id.fees_add_iv);
            fees_add_tv = itemView.findViewById(R.id.fees_add_tv);
            fees_add_root_layout = itemView.findViewById(R.id.fees_add_root_layout);
        }
    }

    /**
     * Returns the live list rather than a copy, so callers see the prices typed so far; any change
     * a caller makes to it skips the adapter's notify calls.
     */
    public List<ClassFeesSettingBean.TdataBean> getData() {
        if (tdataBeanList != null) {
            return tdataBeanList;
        }
        return tdataBeanList = new ArrayList<>();

    }
}
