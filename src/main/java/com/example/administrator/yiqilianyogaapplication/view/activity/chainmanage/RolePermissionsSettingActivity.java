/*
 * Shows a three-level permission tree fetched from the server, lets the user tick nodes with
 * cascading between parents and children, and returns the ticked ids to the caller. initView reads
 * the launch extras, sets up the list, splits the preselected ids and starts the fetch. The
 * response handler marks preselected nodes, records each lower node's parent ids and hands the
 * built tree to the adapter. The three tap handlers toggle a node, push the change down and/or up
 * the tree, then recount every node to set the select-all box. Save gathers the ticked ids through
 * getSettingPermissionsId and finishes with them as the activity result.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.chainmanage;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.adapter.RolePermissionsSettingAdapter;
import com.example.administrator.yiqilianyogaapplication.bean.RolePermissionsSettingBean;
import com.example.administrator.yiqilianyogaapplication.common.BaseActivity;
import com.example.administrator.yiqilianyogaapplication.common.MainApplication;
import com.example.administrator.yiqilianyogaapplication.common.YogaUrl;
import com.example.administrator.yiqilianyogaapplication.util.GsonUtil;
import com.example.administrator.yiqilianyogaapplication.util.StringUtil;
import com.rxjava.rxlife.RxLife;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rxhttp.wrapper.param.RxHttp;

/**
 * The tree's top level is TdataBean, the middle level SonBeanX and the bottom level SonBean; every
 * check state lives on these beans, and the adapter only redraws them after notifyDataSetChanged
 * or setNewInstance.
 */
public class RolePermissionsSettingActivity extends BaseActivity {
    @BindView(R.id.toolbar_general_back)
    ImageView toolbarGeneralBack;
    @BindView(R.id.toolbar_general_title)
    TextView toolbarGeneralTitle;
    @BindView(R.id.toolbar_general_layout)
    ConstraintLayout toolbarGeneralLayout;
    @BindView(R.id.toolbar_general_menu)
    TextView toolbarGeneralMenu;
    @BindView(R.id.add_role_permissions_setting_recycler)
    RecyclerView addRolePermissionsSettingRecycler;
    /**
     * Kept in step with the tree by every tap handler and by the load handler; its own click sets
     * or clears the whole tree.
     */
    @BindView(R.id.add_role_permissions_setting_all_check)
    CheckBox addRolePermissionsSettingAllCheck;
    /**
     * Only shown when the activity was launched with isEditor true, so it is the only path that
     * sets a RESULT_OK result.
     */
    @BindView(R.id.add_role_permissions_setting_save)
    TextView addRolePermissionsSettingSave;
    private RolePermissionsSettingAdapter rolePermissionsSettingAdapter;
    /**
     * Collects the top-level nodes once the response is parsed; getRolePermissionsData is called
     * only from initView, so each top node is added once.
     */
    List<BaseNode> multiItemEntityList = new ArrayList<>();
    /**
     * Null when no right_id was passed; the load handler uses null to mean "nothing preselected",
     * and for a new role "preselect everything".
     */
    private String[] rightIdArray;
    /**
     * Read once from the intent in initView and used only there, to decide the save button's
     * visibility.
     */
    private boolean isEditor;
    private boolean isNewRole;//是否是新增的角色

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The token lookup in getRolePermissionsData reads _context, so it is set before the fetch
        // starts.
        _context = this;
        toolbarGeneralTitle.setText("权限设置");
        // The extra keys read here match the ones written by startRolePermissionsSettingIntent; a
        // missing extra gives null for the id string and false for both flags.
        String rightId=getIntent().getStringExtra("right_id");
        isEditor=getIntent().getBooleanExtra("isEditor",false);
        isNewRole=getIntent().getBooleanExtra("isNewRole",false);
        // Without isEditor the boxes can still be ticked, but leaving through back never calls
        // setResult, so the caller gets Android's default cancelled result.
        if(isEditor){
            addRolePermissionsSettingSave.setVisibility(View.VISIBLE);
        }else{
            addRolePermissionsSettingSave.setVisibility(View.GONE);
        }
        rolePermissionsSettingAdapter=new RolePermissionsSettingAdapter();
        addRolePermissionsSettingRecycler.setLayoutManager(new LinearLayoutManager(this));
        addRolePermissionsSettingRecycler.setAdapter(rolePermissionsSettingAdapter);
        //添加分割线
        DividerItemDecoration dividerItemDecoration=new DividerItemDecoration(this,DividerItemDecoration.VERTICAL);
        // The divider drawable replaces the platform default so rows are separated by this app's
        // own line.
        dividerItemDecoration.setDrawable(getResources().getDrawable(R.drawable.divider_mileage));
        addRolePermissionsSettingRecycler.addItemDecoration(dividerItemDecoration);
        // A non-empty list such as "7,12,30" becomes {"7","12","30"}; an empty or null string
        // leaves rightIdArray null instead of giving a one-element array holding an empty id.
        if(!StringUtil.isEmpty(rightId)){
            rightIdArray=rightId.split(",");
        }
        // The request is asynchronous; the list stays empty until a response with code "200"
        // arrives on the main thread.
        getRolePermissionsData();
        //子view监听事件
        rolePermissionsSettingAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                BaseNode baseNode;
                // Each checkbox id picks the handler for its level; the handler re-checks the
                // node's type and does nothing if the tapped row holds a node of another level.
                switch (view.getId()){
                    case R.id.role_permissions_first_check://第一层checkBox
                        baseNode= rolePermissionsSettingAdapter.getData().get(position);
                        firstCheck(baseNode);
                        break;
                    case R.id.role_permissions_second_check://第二层checkBox
                        baseNode= rolePermissionsSettingAdapter.getData().get(position);
                        secondCheck(baseNode);
                        break;
                    case R.id.role_permissions_third_check://第三层checkBox
                        baseNode= rolePermissionsSettingAdapter.getData().get(position);
                        thirdCheck(baseNode);
                        break;
                }
            }
        });
    }

    /**
     * 第一层事件处理
     * @param baseNode  数据
     */
    private void firstCheck(BaseNode baseNode) {
        // Top-level rule: the tapped node and all of its descendants take the same new state, so a
        // top node is never left ticked with its whole subtree unticked by this handler.
        if(baseNode instanceof RolePermissionsSettingBean.TdataBean){
            //第一层
            RolePermissionsSettingBean.TdataBean tdataBean= (RolePermissionsSettingBean.TdataBean) baseNode;
            // The new state is the opposite of the stored one, so the stored flag, not the
            // checkbox view, is the source of truth.
            if(tdataBean.isChoose()){
                tdataBean.setChoose(false);//选中flag为false
                // A top node with no child list only flips itself; the null and size checks also
                // guard against children that were never attached.
                if(tdataBean.getChildNode()!=null){
                    //第二层
                    List<BaseNode> sonBeans=tdataBean.getChildNode();
                    if(sonBeans.size()>0){
                        for(int i=0;i<sonBeans.size();i++){
                            if(sonBeans.get(i) instanceof RolePermissionsSettingBean.TdataBean.SonBeanX){
                                RolePermissionsSettingBean.TdataBean.SonBeanX sonBeanX= (RolePermissionsSettingBean.TdataBean.SonBeanX) sonBeans.get(i);
                                sonBeanX.setChoose(false);//选中flag为false
                                if(sonBeanX.getChildNode()!=null){
                                    if(sonBeanX.getChildNode().size()>0){
                                        for(int j=0;j<sonBeanX.getChildNode().size();j++){
                                            if(sonBeanX.getChildNode().get(j) instanceof RolePermissionsSettingBean.TdataBean.SonBeanX.SonBean){
                                                RolePermissionsSettingBean.TdataBean.SonBeanX.SonBean sonBean= (RolePermissionsSettingBean.TdataBean.SonBeanX.SonBean) sonBeanX.getChildNode().get(j);
                                                sonBean.setChoose(false);//选中flag为false
                                            }
                                        }
                                    }
                                }
                            }

                        }
                    }
                }
            }else{
                // Same walk as the branch above with true instead of false; both branches must be
                // changed together to keep the cascade symmetric.
                tdataBean.setChoose(true);//选中flag为true
                if(tdataBean.getChildNode()!=null){
                    //第二层
                    List<BaseNode> sonBeans=tdataBean.getChildNode();
                    if(sonBeans.size()>0){
                        for(int i=0;i<sonBeans.size();i++){
                            if(sonBeans.get(i) instanceof RolePermissionsSettingBean.TdataBean.SonBeanX){
                                RolePermissionsSettingBean.TdataBean.SonBeanX sonBeanX= (RolePermissionsSettingBean.TdataBean.SonBeanX) sonBeans.get(i);
                                sonBeanX.setChoose(true);//选中flag为true
                                if(sonBeanX.getChildNode()!=null){
                                    if(sonBeanX.getChildNode().size()>0){
                                        for(int j=0;j<sonBeanX.getChildNode().size();j++){
                                            if(sonBeanX.getChildNode().get(j) instanceof RolePermissionsSettingBean.TdataBean.SonBeanX.SonBean){
                                                RolePermissionsSettingBean.TdataBean.SonBeanX.SonBean sonBean= (RolePermissionsSettingBean.TdataBean.SonBeanX.SonBean) sonBeanX.getChildNode().get(j);
                                                sonBean.setChoose(true);//选中flag为true
                                            }
                                        }
                                    }
                                }
                            }

                        }
                    }
                }
            }
            // The select-all recount below walks every top node from scratch instead of adjusting
            // by the change, so it stays correct whatever state other nodes are in.
            int firstItemCount=0;
            int selectedFirstItemCount = 0;
            int selectedSecondItemCount = 0;
            int selectedThirdItemCount = 0;
            for(int i=0;i<rolePermissionsSettingAdapter.getData().size();i++){
                // The adapter's data can hold rows of any level, so only TdataBean rows start a
                // walk; their subtrees are reached through getChildNode, not through the
                // lower-level rows.
                if(rolePermissionsSettingAdapter.getData().get(i) instanceof RolePermissionsSettingBean.TdataBean){
                    firstItemCount++;
                    RolePermissionsSettingBean.TdataBean tdataBeanTemp= (RolePermissionsSettingBean.TdataBean) rolePermissionsSettingAdapter.getData().get(i);
                    // selectedThirdItemCount gathers chosen nodes at all three levels, starting
                    // here with the top node itself.
                    if(tdataBeanTemp.isChoose()){
                        selectedThirdItemCount++;
                    }
                    if(tdataBeanTemp.getChildNode()!=null){
                        if(tdataBeanTemp.getChildNode().size()>0){
                            // selectedSecondItemCount adds every child of this top node, chosen or
                            // not, so it is the total count of second-level entries.
                            selectedSecondItemCount = selectedSecondItemCount + tdataBeanTemp.getChildNode().size();
                            for(int j=0;j<tdataBeanTemp.getChildNode().size();j++){
                                if(tdataBeanTemp.getChildNode().get(j) instanceof RolePermissionsSettingBean.TdataBean.SonBeanX){
                                    if(((RolePermissionsSettingBean.TdataBean.SonBeanX) tdataBeanTemp.getChildNode().get(j)).isChoose()){
                                        selectedThirdItemCount++;
                                    }
                                }
                                if(tdataBeanTemp.getChildNode().get(j).getChildNode()!=null){
                                    if(tdataBeanTemp.getChildNode().get(j).getChildNode().size()>0){
                                        // selectedFirstItemCount adds every grandchild entry,
                                        // chosen or not, so it becomes the total count of
                                        // third-level entries.
                                        selectedFirstItemCount=selectedFirstItemCount+tdataBeanTemp.getChildNode().get(j).getChildNode().size();
                                        for(int k=0;k<tdataBeanTemp.getChildNode().get(j).getChildNode().size();k++){
                                            if(tdataBeanTemp.getChildNode().get(j).getChildNode().get(k) instanceof RolePermissionsSettingBean.TdataBean.SonBeanX.SonBean){
                                                if(((RolePermissionsSettingBean.TdataBean.SonBeanX.SonBean) tdataBeanTemp.getChildNode().get(j).getChildNode().get(k)).isChoose()){
                                                    selectedThirdItemCount++;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Select-all is ticked only when chosen nodes equal all nodes; with 2 top nodes, 2
            // middle nodes and 4 bottom nodes, all 8 must be chosen.
            if(selectedThirdItemCount==(firstItemCount+selectedSecondItemCount+selectedFirstItemCount)){
                addRolePermissionsSettingAllCheck.setChecked(true);
            }else{
                addRolePermissionsSettingAllCheck.setChecked(false);
            }

        }
        // Runs even when the node was of another level, so the list is redrawn after every tap on
        // this checkbox.
        rolePermissionsSettingAdapter.notifyDataSetChanged();

    }

    /**
     * 第二层事件处理
     * @param baseNode  数据
     */
    private void secondCheck(BaseNode baseNode) {
        // Middle-level rule: the tapped node and its bottom-level children take the new state,
        // then its parent is recomputed from its siblings.
        if(baseNode instanceof RolePermissionsSettingBean.TdataBean.SonBeanX){
            //第二层
            RolePermissionsSettingBean.TdataBean.SonBeanX sonBeanX= (RolePermissionsSettingBean.TdataBean.SonBeanX) baseNode;
            // Toggles from the stored flag, as in firstCheck.
            if(sonBeanX.isChoose()){
                sonBeanX.setChoose(false);
                if(sonBeanX.getChildNode()!=null){
                    if(sonBeanX.getChildNode().size()>0){
                        //第三层
                        for(int j=0;j<sonBeanX.getChildNode().size();j++){
                            if(sonBeanX.getChildNode().get(j) instanceof RolePermissionsSettingBean.TdataBean.SonBeanX.SonBean){
                                RolePermissionsSettingBean.TdataBean.SonBeanX.SonBean sonBean= (RolePermissionsSettingBean.TdataBean.SonBeanX.SonBean) sonBeanX.getChildNode().get(j);
                                sonBean.setChoose(false);//选中flag为false
                            }
                        }
                    }
                }

            }else{
                sonBeanX.setChoose(true);
                if(sonBeanX.getChildNode()!=null){
                    if(sonBeanX.getChildNode().size()>0){
                        //第三层
                        for(int j=0;j<sonBeanX.getChildNode().size();j++){
                            if(sonBeanX.getChildNode().get(j) instanceof RolePermissionsSettingBean.TdataBean.SonBeanX.SonBean){
                                RolePermissionsSettingBean.TdataBean.SonBeanX.SonBean sonBean= (RolePermissionsSettingBean.TdataBean.SonBeanX.SonBean) sonBeanX.getChildNode().get(j);
                                sonBean.setChoose(true);//选中flag为true
                            }
                        }
                    }
                }
            }
            // currentSize counts the chosen middle nodes under the parent; it is not reset between
            // parents, so the count relies on only one top node matching firstGroupId.
            int currentSize=0;
            // firstGroupId was written onto each middle node when the tree was built; without it
            // this lookup would throw on equals and the parent could not be found.
            String firstGroupId = sonBeanX.getFirstGroupId();
            //遍历第一层数据
            for (int index=0;index<rolePermissionsSettingAdapter.getData().size();index++) {
                if(rolePermissionsSettingAdapter.getData().get(index) instanceof RolePermissionsSettingBean.TdataBean){
                    RolePermissionsSettingBean.TdataBean tdataBean= (RolePermissionsSettingBean.TdataBean) rolePermissionsSettingAdapter.getData().get(index);
                    // The parent is found by id because a middle node holds no direct reference to
                    // its parent here.
                    if(firstGroupId.equals(tdataBean.getId())){
                        if(tdataBean.getChildNode()!=null){
                            if(tdataBean.getChildNode().size()>0){
                                for(int j=0;j<tdataBean.getChildNode().size();j++){
                                    if(tdataBean.getChildNode().get(j) instanceof RolePermissionsSettingBean.TdataBean.SonBeanX){
                                        RolePermissionsSettingBean.TdataBean.SonBeanX son= (RolePermissionsSettingBean.TdataBean.SonBeanX) tdataBean.getChildNode().get(j);
                                        if(son.isChoose()){
                                            currentSize++;
                                        }
                                    }
                                }
                            }
                        }
                        // Any chosen middle node ticks the parent; for example, 1 of 3 chosen
                        // still gives a chosen parent, while 0 of 3 clears it.
                        if(currentSize!=0){
                            //当有一个选中level2，那与其关联的level1也选中
                            tdataBean.setChoose(true);
                            //判断第二层是否全部选中
                            if(currentSize==tdataBean.getChildNode().size()){
                                // This second flag is true only when every middle node under the
                                // parent is chosen, e.g. 3 of 3, and false for 1 or 2 of 3.
                                tdataBean.setChcek(true);
                            }else{
                                tdataBean.setChcek(false);
                            }

                        }else{
                            //当没有一个选中level2，那与其关联的level1也不选中
                            tdataBean.setChoose(false);
                        }
                    }
                }
            }
            // Same full recount as in firstCheck: totalSelectedSize counts chosen nodes at every
            // level and the three totals count all nodes per level.
            int totalFirstSize = 0;
            int totalSecondSize=0;
            int totalThridSize=0;
            int totalSelectedSize=0;
            for(int i=0;i<rolePermissionsSettingAdapter.getData().size();i++){
                if(rolePermissionsSettingAdapter.getData().get(i) instanceof RolePermissionsSettingBean.TdataBean){
                    totalFirstSize++;
                    RolePermissionsSettingBean.TdataBean tdataBean= (RolePermissionsSettingBean.TdataBean) rolePermissionsSettingAdapter.getData().get(i);
                    if(tdataBean.isChoose()){
                        totalSelectedSize++;
                    }
                    if(tdataBean.getChildNode()!=null){
                        if(tdataBean.getChildNode().size()>0){
                            totalSecondSize=totalSecondSize+tdataBean.getChildNode().size();
                            for(int k=0;k<tdataBean.getChildNode().size();k++){
                                if(tdataBean.getChildNode().get(k) instanceof RolePermissionsSettingBean.TdataBean.SonBeanX){
                                    if(((RolePermissionsSettingBean.TdataBean.SonBeanX) tdataBean.getChildNode().get(k)).isChoose()){
                                        totalSelectedSize++;
                                    }
                                }
                                if(tdataBean.getChildNode().get(k).getChildNode()!=null){
                                    if(tdataBean.getChildNode().get(k).getChildNode().size()>0){
                                        totalThridSize=totalThridSize+tdataBean.getChildNode().get(k).getChildNode().size();
                                        for(int t=0; t<tdataBean.getChildNode().get(k).getChildNode().size(); t++){
                                            if(tdataBean.getChildNode().get(k).getChildNode().get(t) instanceof RolePermissionsSettingBean.TdataBean.SonBeanX.SonBean){
                                                if(((RolePermissionsSettingBean.TdataBean.SonBeanX.SonBean) tdataBean.getChildNode().get(k).getChildNode().get(t)).isChoose()){
                                                    totalSelectedSize++;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Select-all follows the same all-or-nothing rule as firstCheck; one unchosen node
            // anywhere clears it.
            if(totalSelectedSize==(totalFirstSize+totalSecondSize+totalThridSize)){
                addRolePermissionsSettingAllCheck.setChecked(true);
            }else{
                addRolePermissionsSettingAllCheck.setChecked(false);
            }

        }
        // Redraws the tapped row, its children and its parent, since all may have changed.
        rolePermissionsSettingAdapter.notifyDataSetChanged();
    }

    /**
     * 第三层事件处理
     * @param baseNode  数据
     */
    private void thirdCheck(BaseNode baseNode) {
        // Bottom-level rule: only the tapped node flips; its middle-level parent and top-level
        // grandparent are then recomputed from their children.
        if(baseNode instanceof RolePermissionsSettingBean.TdataBean.SonBeanX.SonBean){
            //第三层
            RolePermissionsSettingBean.TdataBean.SonBeanX.SonBean sonBean= (RolePermissionsSettingBean.TdataBean.SonBeanX.SonBean) baseNode;
            // Toggles from the stored flag, as in the other handlers.
            if(sonBean.isChoose()){
                sonBean.setChoose(false);
            }else{
                sonBean.setChoose(true);
            }
            // secondSize counts chosen middle nodes under the grandparent and childSize counts
            // chosen bottom nodes under the parent; neither is reset between matches, so both rely
            // on unique ids.
            int secondSize=0;
            int childSize=0;
            // Both group ids were written when the tree was built and are the only link from a
            // bottom node back to its ancestors.
            String firstGroupId = sonBean.getFirstGroupId();//第一层id
            String secondGroupId = sonBean.getSecondGroupId();//第二层id
            //遍历第一层数据
            for (int index=0;index<rolePermissionsSettingAdapter.getData().size();index++) {
                if(rolePermissionsSettingAdapter.getData().get(index) instanceof RolePermissionsSettingBean.TdataBean){
                    RolePermissionsSettingBean.TdataBean tdataBean= (RolePermissionsSettingBean.TdataBean) rolePermissionsSettingAdapter.getData().get(index);
                    // Only the grandparent whose id matches is updated; other top nodes are left
                    // as they are.
                    if(firstGroupId.equals(tdataBean.getId())){
                        //遍历第二层数据
                        if(tdataBean.getChildNode()!=null){
                            if(tdataBean.getChildNode().size()>0){
                                for(int j=0;j<tdataBean.getChildNode().size();j++){
                                    if(tdataBean.getChildNode().get(j) instanceof RolePermissionsSettingBean.TdataBean.SonBeanX){
                                        // Only the one middle node named by secondGroupId is
                                        // recomputed; its siblings keep their state.
                                        if(secondGroupId.equals(((RolePermissionsSettingBean.TdataBean.SonBeanX)tdataBean.getChildNode().get(j)).getId())){
                                            if(tdataBean.getChildNode().get(j).getChildNode()!=null&&tdataBean.getChildNode().get(j).getChildNode().size()>0){
                                                for(int t=0;t<tdataBean.getChildNode().get(j).getChildNode().size();t++){
                                                    if(tdataBean.getChildNode().get(j).getChildNode().get(t) instanceof RolePermissionsSettingBean.TdataBean.SonBeanX.SonBean){
                                                        RolePermissionsSettingBean.TdataBean.SonBeanX.SonBean thridBean= (RolePermissionsSettingBean.TdataBean.SonBeanX.SonBean) tdataBean.getChildNode().get(j).getChildNode().get(t);
                                                        if(thridBean.isChoose()){
                                                            childSize++;
                                                        }
                                                    }
                                                }
                                            }
                                            // The parent middle node is chosen when at least one
                                            // of its bottom nodes is; with 0 of 4 chosen it is
                                            // cleared.
                                            if(childSize!=0){
                                                if(tdataBean.getChildNode().get(j) instanceof RolePermissionsSettingBean.TdataBean.SonBeanX){
                                                    RolePermissionsSettingBean.TdataBean.SonBeanX sonBeanX= (RolePermissionsSettingBean.TdataBean.SonBeanX) tdataBean.getChildNode().get(j);
                                                    sonBeanX.setChoose(true);
                                                }
                                            }else{
                                                if(tdataBean.getChildNode().get(j) instanceof RolePermissionsSettingBean.TdataBean.SonBeanX){
                                                    RolePermissionsSettingBean.TdataBean.SonBeanX sonBeanX= (RolePermissionsSettingBean.TdataBean.SonBeanX) tdataBean.getChildNode().get(j);
                                                    sonBeanX.setChoose(false);
                                                }
                                            }
                                        }
                                        // Counting happens after the recompute above for the same
                                        // node, so the just-updated parent is counted with its new
                                        // state.
                                        if(tdataBean.getChildNode().get(j) instanceof RolePermissionsSettingBean.TdataBean.SonBeanX){
                                            //统计已选中的第二层
                                            RolePermissionsSettingBean.TdataBean.SonBeanX sonBeanX= (RolePermissionsSettingBean.TdataBean.SonBeanX) tdataBean.getChildNode().get(j);
                                            if(sonBeanX.isChoose()){
                                                secondSize++;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        // The grandparent follows the same "any child chosen" rule as in
                        // secondCheck, so a single ticked bottom node ticks its whole chain of
                        // ancestors.
                        if(secondSize!=0){
                            //当有一个选中level2，那与其关联的level1也选中
                            tdataBean.setChoose(true);
                        }else{
                            //当没有一个选中level2，那与其关联的level1也不选中
                            tdataBean.setChoose(false);
                        }
                    }
                }

            }
            // Same full recount as in the other two handlers, for the select-all box.
            int totalFirstSize = 0;
            int totalSecondSize=0;
            int totalThridSize=0;
            int totalSelectedSize=0;
            for(int i=0;i<rolePermissionsSettingAdapter.getData().size();i++){
                if(rolePermissionsSettingAdapter.getData().get(i) instanceof RolePermissionsSettingBean.TdataBean){
                    totalFirstSize++;
                    RolePermissionsSettingBean.TdataBean tdataBean= (RolePermissionsSettingBean.TdataBean) rolePermissionsSettingAdapter.getData().get(i);
                    if(tdataBean.isChoose()){
                        totalSelectedSize++;
                    }
                    if(tdataBean.getChildNode()!=null){
                        if(tdataBean.getChildNode().size()>0){
                            totalSecondSize=totalSecondSize+tdataBean.getChildNode().size();
                            for(int k=0;k<tdataBean.getChildNode().size();k++){
                                if(tdataBean.getChildNode().get(k) instanceof RolePermissionsSettingBean.TdataBean.SonBeanX){
                                    if(((RolePermissionsSettingBean.TdataBean.SonBeanX) tdataBean.getChildNode().get(k)).isChoose()){
                                        totalSelectedSize++;
                                    }
                                }
                                if(tdataBean.getChildNode().get(k).getChildNode()!=null){
                                    if(tdataBean.getChildNode().get(k).getChildNode().size()>0){
                                        totalThridSize=totalThridSize+tdataBean.getChildNode().get(k).getChildNode().size();
                                        for(int t=0; t<tdataBean.getChildNode().get(k).getChildNode().size(); t++){
                                            if(tdataBean.getChildNode().get(k).getChildNode().get(t) instanceof RolePermissionsSettingBean.TdataBean.SonBeanX.SonBean){
                                                if(((RolePermissionsSettingBean.TdataBean.SonBeanX.SonBean) tdataBean.getChildNode().get(k).getChildNode().get(t)).isChoose()){
                                                    totalSelectedSize++;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Example: 1 top, 1 middle and 2 bottom nodes give 4; select-all is ticked only when
            // all 4 are chosen.
            if(totalSelectedSize==(totalFirstSize+totalSecondSize+totalThridSize)){
                addRolePermissionsSettingAllCheck.setChecked(true);
            }else{
                addRolePermissionsSettingAllCheck.setChecked(false);
            }
        }
        // Redraws the tapped row and any ancestors changed above.
        rolePermissionsSettingAdapter.notifyDataSetChanged();
    }

    /**
     * One handler serves back, save and the select-all box, dispatched by view id.
     */
    @OnClick({R.id.toolbar_general_back, R.id.add_role_permissions_setting_save,R.id.add_role_permissions_setting_all_check})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_general_back:
                finish();
                break;
            case R.id.add_role_permissions_setting_save://保存
                // The result holds either no entries or exactly two: the joined ids and their
                // count as text.
                String[] permissionsArray = getSettingPermissionsId(); //获取选中的权限Id
                // An empty array means no node at any level is chosen, so the screen stays open
                // instead of returning an empty permission list.
                if (permissionsArray.length <= 0) {
                    toast("请选择权限");
                    return;
                }
                Intent intent = new Intent();
                // The caller reads the two-entry array under "permissionsArray" in its
                // onActivityResult.
                intent.putExtra("permissionsArray", permissionsArray);
                setResult(RESULT_OK, intent);
                finish();
                break;
            case R.id.add_role_permissions_setting_all_check://是否选择全部权限
                // A CheckBox toggles before its click listener runs, so isChecked here is the new
                // state the user just chose.
                if (addRolePermissionsSettingAllCheck.isChecked()) {
                    // Select-all overrides every node at all three levels, ignoring their previous
                    // states.
                    List<BaseNode> data = rolePermissionsSettingAdapter.getData();
                    if (data.size() > 0) {
                        for (int i = 0; i < data.size(); i++) {
                            if (data.get(i) instanceof RolePermissionsSettingBean.TdataBean) {
                                RolePermissionsSettingBean.TdataBean tdataBean = (RolePermissionsSettingBean.TdataBean) data.get(i);
                                tdataBean.setChoose(true);
                                if (tdataBean.getChildNode() != null){
                                    if(tdataBean.getChildNode().size()>0){
                                        for (int j = 0; j < tdataBean.getChildNode().size(); j++) {
                                            if (tdataBean.getChildNode().get(j) instanceof RolePermissionsSettingBean.TdataBean.SonBeanX) {
                                                RolePermissionsSettingBean.TdataBean.SonBeanX sonBeanX= (RolePermissionsSettingBean.TdataBean.SonBeanX) tdataBean.getChildNode().get(j);
                                                sonBeanX.setChoose(true);
                                                if(sonBeanX.getChildNode()!=null){
                                                    if(sonBeanX.getChildNode().size()>0){
                                                        for(int k=0;k<sonBeanX.getChildNode().size();k++){
                                                            if(sonBeanX.getChildNode().get(k) instanceof RolePermissionsSettingBean.TdataBean.SonBeanX.SonBean){
                                                                RolePermissionsSettingBean.TdataBean.SonBeanX.SonBean sonBean= (RolePermissionsSettingBean.TdataBean.SonBeanX.SonBean) sonBeanX.getChildNode().get(k);
                                                                sonBean.setChoose(true);
                                                            }

                                                        }
                                                    }
                                                }
                                            }

                                        }
                                    }
                                }
                            }
                        }
                    }
                } else {
                    // Clearing mirrors the branch above with false, so these two branches must be
                    // changed together.
                    List<BaseNode> data = rolePermissionsSettingAdapter.getData();
                    if (data.size() > 0) {
                        for (int i = 0; i < data.size(); i++) {
                            if (data.get(i) instanceof RolePermissionsSettingBean.TdataBean) {
                                RolePermissionsSettingBean.TdataBean tdataBean = (RolePermissionsSettingBean.TdataBean) data.get(i);
                                tdataBean.setChoose(false);
                                if (tdataBean.getChildNode() != null){
                                    if(tdataBean.getChildNode().size()>0){
                                        for (int j = 0; j < tdataBean.getChildNode().size(); j++) {
                                            if (tdataBean.getChildNode().get(j) instanceof RolePermissionsSettingBean.TdataBean.SonBeanX) {
                                                RolePermissionsSettingBean.TdataBean.SonBeanX sonBeanX= (RolePermissionsSettingBean.TdataBean.SonBeanX) tdataBean.getChildNode().get(j);
                                                sonBeanX.setChoose(false);
                                                if(sonBeanX.getChildNode()!=null){
                                                    if(sonBeanX.getChildNode().size()>0){
                                                        for(int k=0;k<sonBeanX.getChildNode().size();k++){
                                                            if(sonBeanX.getChildNode().get(k) instanceof RolePermissionsSettingBean.TdataBean.SonBeanX.SonBean){
                                                                RolePermissionsSettingBean.TdataBean.SonBeanX.SonBean sonBean= (RolePermissionsSettingBean.TdataBean.SonBeanX.SonBean) sonBeanX.getChildNode().get(k);
                                                                sonBean.setChoose(false);
                                                            }

                                                        }
                                                    }
                                                }
                                            }

                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // One redraw after the whole tree is changed instead of one per node.
                rolePermissionsSettingAdapter.notifyDataSetChanged();

                break;
        }
    }

    /**
     * 获取权限信息
     */
    private void getRolePermissionsData() {
        // The three form fields sent with the request; the token comes from the stored login via
        // _context.
        Map<String, String> param = new HashMap<>();
        param.put("Android", "Y");
        param.put("_token", MainApplication.getTOKEN(_context));
        param.put("MCA", "brand_autoAuthList");
        // Posted as a form; the body is read as a string and delivered on the main thread, bound
        // to this activity's lifecycle so it is dropped if the activity goes away.
        RxHttp.postForm(YogaUrl.URL)
                .addAll(param)
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(s -> {
                    // The value under "code" picks the branch; any code other than "200" leaves
                    // the list empty and shows nothing.
                    String resultCode = GsonUtil.getJsonFromKey(s, "code");
                    switch (resultCode) {
                        case "200":
                            // The parsed bean's lists are marked and linked below before any of it
                            // reaches the adapter.
                            RolePermissionsSettingBean rolePermissionsSettingBean= GsonUtil.getBeanFromJson(s,RolePermissionsSettingBean.class);
                            int currentSize=0;//选中的第一层数量
                            //选中权限
                            if(rightIdArray!=null){
                                if(rightIdArray.length>0){
                                    for(int k=0;k<rightIdArray.length;k++){
                                        String skId=rightIdArray[k];
                                        for (int i=0;i<rolePermissionsSettingBean.getTdata().size();i++){
                                            RolePermissionsSettingBean.TdataBean tdataBean=rolePermissionsSettingBean.getTdata().get(i);
                                            if(skId.equals(tdataBean.getId())){
                                                //第一层默认选中
                                                tdataBean.setChoose(true);
                                                // currentSize counts preselected top nodes; nothing
                                                // below reads it.
                                                currentSize++;
                                            }
                                            // Lower levels are reached here through getSon, the
                                            // parsed lists, since the node tree is not built until
                                            // the loop below.
                                            for(int j=0;j<tdataBean.getSon().size();j++){
                                                RolePermissionsSettingBean.TdataBean.SonBeanX sonBeanX=tdataBean.getSon().get(j);
                                                if(skId.equals(sonBeanX.getId())){
                                                    //第二层默认选中
                                                    sonBeanX.setChoose(true);
                                                }
                                                for(int t=0;t<sonBeanX.getSon().size();t++){
                                                    RolePermissionsSettingBean.TdataBean.SonBeanX.SonBean sonBean=sonBeanX.getSon().get(t);
                                                    if(skId.equals(sonBean.getId())){
                                                        //第三层默认选中
                                                        sonBean.setChoose(true);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                    // On load, "select all" is ticked only when every node at
                                    // every level was preselected, matching the tap handlers.
                                    if(isAllChosen(rolePermissionsSettingBean)){
                                        addRolePermissionsSettingAllCheck.setChecked(true);
                                    }else{
                                        addRolePermissionsSettingAllCheck.setChecked(false);
                                    }
                                }
                            }

                            // Builds the tree the handlers walk: for each top node, each middle
                            // node gets its bottom nodes and parent ids, and then joins its own
                            // parent.
                            for(int i=0;i<rolePermissionsSettingBean.getTdata().size();i++){
                                RolePermissionsSettingBean.TdataBean tdataBean=rolePermissionsSettingBean.getTdata().get(i);
                                //新增的时候默认都选中
                                if(rightIdArray==null){
                                    if(isNewRole){
                                        tdataBean.setChoose(true);
                                    }
                                }
                                for(int n=0;n<rolePermissionsSettingBean.getTdata().get(i).getSon().size();n++){
                                    RolePermissionsSettingBean.TdataBean.SonBeanX sonBeanX=rolePermissionsSettingBean.getTdata().get(i).getSon().get(n);
                                    // Copies the bottom nodes into an array only to hold them
                                    // while their ids are set and they are attached one by one.
                                    RolePermissionsSettingBean.TdataBean.SonBeanX.SonBean[] sonBean=new RolePermissionsSettingBean.TdataBean.SonBeanX.SonBean[rolePermissionsSettingBean.getTdata().get(i).getSon().get(n).getSon().size()];
                                    for(int k=0;k<rolePermissionsSettingBean.getTdata().get(i).getSon().get(n).getSon().size();k++){
                                        sonBean[k]=rolePermissionsSettingBean.getTdata().get(i).getSon().get(n).getSon().get(k);
                                        if(rightIdArray==null){
                                            if(isNewRole){
                                                sonBean[k].setChoose(true);
                                            }
                                        }
                                        // These two ids are what secondCheck and thirdCheck use to
                                        // find a node's parent and grandparent; a node added
                                        // without them would make those lookups fail.
                                        sonBean[k].setSecondGroupId(sonBeanX.getId());
                                        sonBean[k].setFirstGroupId(tdataBean.getId());
                                        // Attaching happens after the ids are set, so every bottom
                                        // node is attached already carrying its ancestors' ids.
                                        sonBeanX.addSubItem(sonBean[k]);

                                    }
                                    if(rightIdArray==null){
                                        if(isNewRole){
                                            sonBeanX.setChoose(true);
                                        }
                                    }
                                    // Gives each middle node the id secondCheck needs to reach its
                                    // parent.
                                    sonBeanX.setFirstGroupId(tdataBean.getId());
                                    tdataBean.addSubItem(sonBeanX);

                                }
                                // Only top nodes go into the list; lower levels are reached
                                // through them.
                                multiItemEntityList.add(tdataBean);
                            }
                            // The new-role default sets the box directly, since every node was
                            // just chosen above and the recount in isAllChosen is skipped on this
                            // path.
                            if(rightIdArray==null){
                                if(isNewRole){
                                    addRolePermissionsSettingAllCheck.setChecked(true);
                                }
                            }
                            // Replaces the adapter's data with the built tree and redraws it in
                            // one step.
                            rolePermissionsSettingAdapter.setNewInstance(multiItemEntityList);
                            break;
                    }
                });
    }

    /**
     * Checks the parsed lists rather than the adapter, because it runs before the tree reaches the
     * adapter; it stops at the first unchosen node, and an empty top list returns true.
     */
    private boolean isAllChosen(RolePermissionsSettingBean bean) {
        for (RolePermissionsSettingBean.TdataBean t : bean.getTdata()) {
            if (!t.isChoose()) return false;
            for (RolePermissionsSettingBean.TdataBean.SonBeanX x : t.getSon()) {
                if (!x.isChoose()) return false;
                for (RolePermissionsSettingBean.TdataBean.SonBeanX.SonBean b : x.getSon()) {
                    if (!b.isChoose()) return false;
                }
            }
        }
        // Reached only when no node at any level was unchosen, e.g. all 3 of 3 nodes preselected.
        return true;
    }

    /**
     * 获取用户设置的权限
     *
     * @return 返回以逗号分隔的权限Id和选中数量
     */
    private String[] getSettingPermissionsId() {
        // Ids are appended depth-first: a top node, then each of its middle nodes followed by that
        // middle node's bottom nodes.
        StringBuilder stringBuilder = new StringBuilder();
        List<BaseNode> data = rolePermissionsSettingAdapter.getData();
        int totalSize = 0;
        // A null or empty adapter list leaves the builder empty, which gives the empty array
        // below.
        if (data != null) {
            //有权限数据
            if (data.size() > 0) {
                for (int i = 0; i < data.size(); i++) {
                    //判断是否是一级目录
                    if (data.get(i) instanceof RolePermissionsSettingBean.TdataBean) {
                        RolePermissionsSettingBean.TdataBean firstLevelData = (RolePermissionsSettingBean.TdataBean) data.get(i);
                        //判断一级目录是否被选中
                        if (firstLevelData.isChoose()) {
                            // Each chosen id is followed by a comma; totalSize counts chosen nodes
                            // at every level, so it always equals the number of ids joined.
                            stringBuilder.append(firstLevelData.getId()).append(",");//选中
                            totalSize++;
                        }
                        if (firstLevelData.getChildNode() != null) {
                            if(firstLevelData.getChildNode().size()>0){
                                //有二级目录
                                for (int j = 0; j < firstLevelData.getChildNode().size(); j++) {
                                    if(firstLevelData.getChildNode().get(j) instanceof RolePermissionsSettingBean.TdataBean.SonBeanX){
                                        RolePermissionsSettingBean.TdataBean.SonBeanX secondLevelData= (RolePermissionsSettingBean.TdataBean.SonBeanX) firstLevelData.getChildNode().get(j);
                                        //判断二级目录是否选中
                                        if (secondLevelData.isChoose()) {
                                            stringBuilder.append(secondLevelData.getId()).append(",");//选中
                                            totalSize++;
                                        }
                                        if (secondLevelData.getChildNode() != null) {
                                            //有三级目录
                                            if(secondLevelData.getChildNode().size()>0){
                                                for (int k = 0; k < secondLevelData.getChildNode().size(); k++) {
                                                    if(secondLevelData.getChildNode().get(k) instanceof RolePermissionsSettingBean.TdataBean.SonBeanX.SonBean){
                                                        RolePermissionsSettingBean.TdataBean.SonBeanX.SonBean thirdLevelData= (RolePermissionsSettingBean.TdataBean.SonBeanX.SonBean) secondLevelData.getChildNode().get(k);
                                                        //判断三级目录是否选中
                                                        if (thirdLevelData.isChoose()) {
                                                            stringBuilder.append(thirdLevelData.getId()).append(",");//选中
                                                            totalSize++;
                                                        }
                                                    }

                                                }
                                            }

                                        }
                                    }

                                }
                            }

                        }
                    }
                }
            }

        }
        // No chosen node means nothing was appended, giving a zero-length array that the save
        // handler turns into a prompt.
        if (StringUtil.isEmpty(stringBuilder.toString())) {
            return new String[0];
        } else {
            String ids = stringBuilder.toString();
            // Drops the trailing comma, so "1,5,9," becomes "1,5,9".
            ids = ids.substring(0, ids.length() - 1);
            // With top 1, middle 5 and bottom 9 chosen, the result is {"1,5,9", "3"}.
            return new String[]{ids, String.valueOf(totalSize)};
        }
    }


    /**
     * BaseActivity inflates this layout; the bound views above must exist in it.
     */
    @Override
    protected int getLayoutResId() {
        return R.layout.activity_role_permissions_setting;
    }

    /**
     * This screen starts no activities for a result, so there is nothing to handle here.
     */
    @Override
    protected void doActivityResult(int requestCode, Intent data) {

    }
    /**
     * Writes the same three extra keys initView reads; rightId is a comma-separated list that may
     * be null or empty.
     */
    public static void startRolePermissionsSettingIntent(Activity activity,String rightId,boolean isEditor,boolean isNewRole,int requestCode){
        Intent intent=new Intent(activity, RolePermissionsSettingActivity.class);
        intent.putExtra("right_id",rightId);
        intent.putExtra("isEditor",isEditor);
        intent.putExtra("isNewRole",isNewRole);
        // The request code lets the caller match the "permissionsArray" result that save returns.
        activity.startActivityForResult(intent,requestCode);
    }
}
