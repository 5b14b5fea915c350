/*
 * Builds ListView-style rows for member entries through BaseInfoAdapter's dealView hook. Each row
 * shows a real name, a creation time and an avatar. dealView reuses a passed-in row view together
 * with the ViewHolder stored in its tag, or inflates a new row and attaches a fresh holder. The
 * holder looks up the three child views once, then fills them from the item at the given position.
 */
package com.example.administrator.yiqilianyogaapplication.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.bean.MemberCard;
import com.example.administrator.yiqilianyogaapplication.util.StringUtil;
import com.hjq.image.ImageLoader;

import java.util.List;

public class MemberCardAdapter extends BaseInfoAdapter<MemberCard.TdataBean> {
    /**
     * Holds the list passed to the most recent dealView call.
     */
    List<MemberCard.TdataBean> BianGengBeanList;
    public MemberCardAdapter(Context _context, List<MemberCard.TdataBean> list, int ResourceId) {
        super(_context, list, ResourceId);
    }

    @Override
    public View dealView(Context _context,  List<MemberCard.TdataBean> list, int ResourceId, int position, View converView) {
        /*获取converView*/
        ViewHolder holder;
        // A null converView means there is no row to reuse, so the layout is inflated without a
        // parent and its views are looked up once. Otherwise the tag must hold the ViewHolder set
        // when that row was created, or the cast fails.
        if (converView == null) {
            converView = View.inflate(_context, ResourceId, null);
            /*创建一个ViewHolder*/
            holder = new ViewHolder();
            /*得到各个控件的对象*/
            holder.initView(converView);
            /*绑定ViewHolder对象*/
            converView.setTag(holder);
        } else {
            /*取出ViewHolder对象*/
            holder = (ViewHolder) converView.getTag();
        }
        this.BianGengBeanList=list;

        /*设置TextView的显示内容*/
        holder.initData(_context,list.get(position),position);
        return converView;
    }
    /**
     * An inner, non-static class, so it can reach the adapter's _context field for image loading.
     */
    class ViewHolder {
        /*TextView对象*/
        private TextView tv_name,tv_time;
        private ImageView iv_cardtype;
        public void initView(View converView){
            tv_name=(TextView) converView.findViewById(R.id.tv_name);
            tv_time=(TextView) converView.findViewById(R.id.tv_time);
            // The avatar goes into the view with id iv_head, which is held in the iv_cardtype
            // field.
            iv_cardtype=(ImageView) converView.findViewById(R.id.iv_head);
        }

        private void initData(final Context _context, MemberCard.TdataBean bean, final int i) {
            tv_name.setText(bean.getRealname());
            tv_time.setText(bean.getCreate_time());

            // A null getHeadimg() is treated as an empty head image.
            String head=bean.getHeadimg()==null?"":bean.getHeadimg().toString();
            // A non-empty head is loaded with member_icon as the error image, and an empty one
            // sets member_icon directly, the same for either sex. Loading uses the adapter's
            // _context field, not the _context parameter.
            if (!StringUtil.isEmpty(head)) {
                if ("1".equals(bean.getSex())){
                    ImageLoader.with(MemberCardAdapter.this._context)
                            .load(head)
                            .error(MemberCardAdapter.this._context.getResources().getDrawable(R.mipmap.member_icon))
                            .into(iv_cardtype);
                }else {
                    ImageLoader.with(MemberCardAdapter.this._context)
                            .load(head)
                            .error(MemberCardAdapter.this._context.getResources().getDrawable(R.mipmap.member_icon))
                            .into(iv_cardtype);
                }

            }else {
                if ("1".equals(bean.getSex())){
                    iv_cardtype.setImageResource(R.mipmap.member_icon);
                }else {
                    iv_cardtype.setImageResource(R.mipmap.member_icon);
                }
            }
        }
    }

}
