/*
 * Drives an editable list of custom member sources in a RecyclerView whose last row is an
 * add/cancel button and whose other rows each show or edit one source. A bean's status picks both
 * its view type and its look: 201 and 202 are the button row (add, cancel), 100 is a saved row
 * shown as text with a swipe menu, 101 is a new row being typed and 102 is a saved row being
 * edited. Tapping add inserts a 101 bean just before the button, and typed text is written
 * straight into the bean. Save, edit-save and delete go to the registered listener, which does the
 * network work and later replaces the whole list through setNewData.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.systemsetting.memberchannel;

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

import androidx.recyclerview.widget.RecyclerView;

import com.elvishew.xlog.XLog;
import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.bean.MemberChanneBean;
import com.example.administrator.yiqilianyogaapplication.util.MaxTextLengthFilter;
import com.example.administrator.yiqilianyogaapplication.widget.AutoRightEditText;
import com.example.administrator.yiqilianyogaapplication.widget.swipemenu.CustomEasySwipeMenuLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 自定义会员来源
 */
public class CustomChannelAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Shared with callers: setNewData adopts the given list and getData returns this same list, so
     * outside changes to its beans show on the next bind.
     */
    private List<MemberChanneBean.TdataBean> tdataBeanList;
    private Context mContext;
    private onMemberChannelListener onMemberChannelListener;
    /**
     * Index of the row whose input was last tapped; only read by the log line in afterTextChanged.
     */
    private int lastPosition=-1;

    public CustomChannelAdapter(Context context) {
        this.tdataBeanList = new ArrayList<>();
        this.mContext=context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        RecyclerView.ViewHolder holder = null;
        View view;
        // viewType comes from getItemViewType: 2011 for the add/cancel row, 2012 for a source row.
        switch (viewType) {
            //添加会员来源
            case 2011:
                view = LayoutInflater.from(mContext).inflate(R.layout.add_member_channel_layout, parent, false);
                holder = new AddMemberChannelViewHolder(view);
                break;
            //会员来源条目
            case 2012:
                view = LayoutInflater.from(mContext).inflate(R.layout.custom_channel_item_layout, parent, false);
                holder = new ItemMemberChannelViewHolder(view);
                break;
            default:
                view = LayoutInflater.from(mContext).inflate(R.layout.add_course_fees_layout, parent, false);
                holder = new AddMemberChannelViewHolder(view);
                break;

        }

        return holder;
    }



    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        if (viewHolder instanceof AddMemberChannelViewHolder) {

            // Read once per bind; the click listener below acts on this captured value and
            // position, so the row must be rebound after its status changes.
            final int status = tdataBeanList.get(position).getStatus();

            if (status==201){
                ((AddMemberChannelViewHolder) viewHolder).add_member_channel_tv.setText("添加");
                ((AddMemberChannelViewHolder) viewHolder).add_member_channel_iv.setImageResource(R.mipmap.tianjia);
            }else if(status==202){
                ((AddMemberChannelViewHolder) viewHolder).add_member_channel_tv.setText("取消");
                ((AddMemberChannelViewHolder) viewHolder).add_member_channel_iv.setImageResource(R.mipmap.quxiao_red);
            }


            //添加/取消
            ((AddMemberChannelViewHolder) viewHolder).add_member_channel_root_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Add: flip to cancel and insert a blank row before this one; the range
                    // refresh in addNewMemberChannel rebinds this row so it then shows 取消.
                    if (status==201){
                        tdataBeanList.get(position).setStatus(202);
                        addNewMemberChannel(position);
                    }else  if (status==202){
                        tdataBeanList.get(position).setStatus(201);
                        // The unsaved row sits directly above the button, so with the button at 3
                        // in [A,B,New,Button], index 2 is removed.
                        deleteNewMemberChannel(position-1);
                    }

                }
            });



        } else if (viewHolder instanceof ItemMemberChannelViewHolder) {

            final int status = tdataBeanList.get(position).getStatus();

            // Holders are recycled, so the watcher added when this holder was last bound is
            // detached first; otherwise typing here would also write into that other row's bean.
            // Detaching it before the setText calls below also keeps those calls from overwriting
            // any bean's name.
            if (((ItemMemberChannelViewHolder) viewHolder).custom_channel_title_input.getTag(R.id.custom_channel_title_input) instanceof TextWatcher) {
                ((ItemMemberChannelViewHolder) viewHolder).custom_channel_title_input.
                        removeTextChangedListener((TextWatcher) ((ItemMemberChannelViewHolder) viewHolder).custom_channel_title_input.
                                getTag(R.id.custom_channel_title_input));
            }

            // 100 shows the name with the swipe menu enabled. 101 and 102 show the input with
            // swipe turned off; both show the row's name, which a new 101 row starts without.
            switch (status) {
                case 100:
                    ((ItemMemberChannelViewHolder) viewHolder).custom_channel_container.setImageResource(R.mipmap.bianji);
                    ((ItemMemberChannelViewHolder) viewHolder).custom_channel_title.setText(tdataBeanList.get(position).getName());
                    ((ItemMemberChannelViewHolder) viewHolder).custom_channel_title.setVisibility(View.VISIBLE);
                    ((ItemMemberChannelViewHolder) viewHolder).custom_channel_title_input.setVisibility(View.GONE);

                    ((ItemMemberChannelViewHolder) viewHolder).es.setOpenSliding(true);

                    break;
                case 101:
                    ((ItemMemberChannelViewHolder) viewHolder).custom_channel_container.setImageResource(R.mipmap.ok);
                    ((ItemMemberChannelViewHolder) viewHolder).custom_channel_title.setVisibility(View.GONE);
                    ((ItemMemberChannelViewHolder) viewHolder).custom_channel_title_input.setText(tdataBeanList.get(position).getName());
                    ((ItemMemberChannelViewHolder) viewHolder).custom_channel_title_input.setVisibility(View.VISIBLE);
                    ((ItemMemberChannelViewHolder) viewHolder).custom_channel_title_input.setFocusable(true);
                    ((ItemMemberChannelViewHolder) viewHolder).custom_channel_title_input.requestFocus();

                    ((ItemMemberChannelViewHolder) viewHolder).es.setOpenSliding(false);

                    break;
                case 102:
                    ((ItemMemberChannelViewHolder) viewHolder).custom_channel_container.setImageResource(R.mipmap.ok);
                    ((ItemMemberChannelViewHolder) viewHolder).custom_channel_title.setVisibility(View.GONE);
                    ((ItemMemberChannelViewHolder) viewHolder).custom_channel_title_input.setText(tdataBeanList.get(position).getName());
                    ((ItemMemberChannelViewHolder) viewHolder).custom_channel_title_input.setVisibility(View.VISIBLE);
                    ((ItemMemberChannelViewHolder) viewHolder).custom_channel_title_input.setFocusable(true);
                    ((ItemMemberChannelViewHolder) viewHolder).custom_channel_title_input.requestFocus();

                    ((ItemMemberChannelViewHolder) viewHolder).es.setOpenSliding(false);

                    break;
            }

            ((ItemMemberChannelViewHolder) viewHolder).custom_channel_container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // 101 is a new row and is saved as an add, 102 an existing row saved as an
                    // edit; both pass the raw typed text, which may be empty, and the listener
                    // checks it.
                    if (status==101){
                        //保存
                        if (onMemberChannelListener!=null){
                            onMemberChannelListener.onAddMemberChannel(position,((ItemMemberChannelViewHolder) viewHolder).custom_channel_title_input.getText().toString());
                        }
                    }else if (status==102){
                        if (onMemberChannelListener!=null){
                            onMemberChannelListener.onEditorMemberChannel(position,((ItemMemberChannelViewHolder) viewHolder).custom_channel_title_input.getText().toString());
                        }
                    }else{

                        // In status 100 the icon toggles the swipe menu instead of saving.
                        if (!((ItemMemberChannelViewHolder) viewHolder).es.isShowMenu()){
                            ((ItemMemberChannelViewHolder) viewHolder).es.showRightMenu();
                        }else {
                            ((ItemMemberChannelViewHolder) viewHolder).es.closeMenu();
                        }

                    }


                }
            });


            // A new watcher per bind, tied to this bind's position; it is stored in the view's tag
            // so the next bind of this holder can detach it.
            TextWatcher textWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {


                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {


                }

                @Override
                public void afterTextChanged(Editable s) {
                    XLog.e(lastPosition + "<><><>" + position + "<><><>"+s);
                    // Keeps the bean's name in step with every keystroke, which is what lets the
                    // fragment's reload carry an unfinished edit (status 102) over.
                    tdataBeanList.get(position).setName(s.toString());

                }
            };
            ((ItemMemberChannelViewHolder) viewHolder).custom_channel_title_input.setFilters(new InputFilter[]{new MaxTextLengthFilter(10)});

            ((ItemMemberChannelViewHolder) viewHolder).custom_channel_title_input.setTag(R.id.custom_channel_title_input,textWatcher);
            ((ItemMemberChannelViewHolder) viewHolder).custom_channel_title_input.addTextChangedListener(textWatcher);

            ((ItemMemberChannelViewHolder) viewHolder).custom_channel_title_input.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    lastPosition=position;


                }
            });


            //编辑
            ((ItemMemberChannelViewHolder) viewHolder).custom_channel_editor.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Switch the row to edit mode and rebind it, which shows the input holding the
                    // current name and turns swipe off.
                    tdataBeanList.get(position).setStatus(102);

                    ((ItemMemberChannelViewHolder) viewHolder).es.closeMenu();


                    notifyItemChanged(position);

                }
            });

            //删除
            ((ItemMemberChannelViewHolder) viewHolder).custom_channel_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //删除
                    if (onMemberChannelListener!=null){
                        // The listener confirms and sends the delete; the list itself changes only
                        // when the fragment reloads it.
                        onMemberChannelListener.onDeleteMemberChannel(position);
                        ((ItemMemberChannelViewHolder) viewHolder).es.closeMenu();
                    }




                }
            });


            ((ItemMemberChannelViewHolder) viewHolder).es.resetStatus();


        }

    }

    @Override
    public int getItemCount() {
        return tdataBeanList.size();
    }


    @Override
    public int getItemViewType(int position) {

        // 201 and 202 both use the button layout; every other status uses the source row layout.
        if (tdataBeanList.get(position).getStatus()==201 || tdataBeanList.get(position).getStatus()==202){
            return  2011;
        }else {
            return 2012;
        }


    }

    /**
     * Takes the caller's list itself, not a copy; null becomes an empty list. Rebinding all rows
     * also refreshes the positions captured by the click listeners.
     */
    public void setNewData(List<MemberChanneBean.TdataBean> tdataBeans) {
        this.tdataBeanList = tdataBeans == null ? new ArrayList<>() : tdataBeans;
        notifyDataSetChanged();
    }
    //添加新的会员来源
    private void addNewMemberChannel(int position) {

        MemberChanneBean.TdataBean tdataBean = new MemberChanneBean.TdataBean();
        // itemType is set, but getItemViewType reads only status.
        tdataBean.setItemType(2012);
        tdataBean.setStatus(101);
        // Insert at size-1 so the button row stays last: with [A,B,Button] the new bean goes to
        // index 2, giving [A,B,New,Button].
        this.tdataBeanList.add(tdataBeanList.size()-1,tdataBean);
        // position is the button's old index, which equals the new bean's index while the button
        // is last.
        notifyItemInserted(position);

        // The count after an insert is above position, so every row is rebound here, updating the
        // positions captured in listeners that the insert alone would leave stale.
        if (position != getItemCount()) {
            notifyItemRangeChanged(0, tdataBeanList.size());
        }

    }
    //删除新的会员来源
    private void deleteNewMemberChannel(int position) {
        tdataBeanList.remove(position);
        notifyItemRemoved(position);

        // Removal shifts the button up by one, so all rows are rebound to refresh their captured
        // positions; removing 2 from [A,B,New,Button] leaves count 3, and 2 != 3.
        if (position != getItemCount()) {
            notifyItemRangeChanged(0, tdataBeanList.size());
        }

    }
    /**
     * Returns the live list, not a copy; the fragment reads and changes beans through it.
     */
    public List<MemberChanneBean.TdataBean> getData() {
        if (tdataBeanList != null) {
            return tdataBeanList;
        }
        return this.tdataBeanList = new ArrayList<>();
    }

    public class AddMemberChannelViewHolder extends RecyclerView.ViewHolder {

        private ImageView add_member_channel_iv;
        private TextView add_member_channel_tv;
        private LinearLayout add_member_channel_root_layout;

        public AddMemberChannelViewHolder(View itemView) {
            super(itemView);

            add_member_channel_iv = (ImageView) itemView.findViewById(R.id.add_member_channel_iv);
            add_member_channel_tv = (TextView) itemView.findViewById(R.id.add_member_channel_tv);
            add_member_channel_root_layout = (LinearLayout) itemView.findViewById(R.id.add_member_channel_root_layout);

        }
    }

    /**
     * Holder for a source row: a title shown when saved, an input shown when new or editing, an
     * action icon, and edit and delete buttons.
     */
    public class ItemMemberChannelViewHolder extends RecyclerView.ViewHolder {


        private TextView custom_channel_title;
        private TextView custom_channel_editor;
        private TextView custom_channel_delete;
        private AutoRightEditText custom_channel_title_input;
        private ImageView custom_channel_container;
        private CustomEasySwipeMenuLayout es;


        public ItemMemberChannelViewHolder(View itemView) {
            super(itemView);

            custom_channel_title = (TextView) itemView.findViewById(R.id.custom_channel_title);
            custom_channel_editor = (TextView) itemView.findViewById(R.id.custom_channel_editor);
            custom_channel_delete = (TextView) itemView.findViewById(R.id.custom_channel_delete);
            custom_channel_title_input = (AutoRightEditText) itemView.findViewById(R.id.custom_channel_title_input);
            custom_channel_container = (ImageView) itemView.findViewById(R.id.custom_channel_container);
            es = (CustomEasySwipeMenuLayout) itemView.findViewById(R.id.es);


        }
    }

    public class InputTextWatcher implements TextWatcher{

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }
    /**
     * One listener at a time; a later call replaces it. With none set, save, edit-save and delete
     * taps do nothing.
     */
    public void setOnMemberChannelListener(CustomChannelAdapter.onMemberChannelListener onMemberChannelListener){
        this.onMemberChannelListener=onMemberChannelListener;
    }

    /**
     * Positions are adapter indices into getData(); name is the raw input text.
     */
    public interface onMemberChannelListener{
        void onAddMemberChannel(int position,String name);

        void onEditorMemberChannel(int position,String name);

        void onDeleteMemberChannel(int position);
    }
}
