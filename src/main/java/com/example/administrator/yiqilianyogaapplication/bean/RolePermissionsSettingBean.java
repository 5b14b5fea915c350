/*
 * Models a three-level tree: TdataBean nodes hold SonBeanX nodes, which hold SonBean leaves. At
 * each level son keeps the parsed children, while childNode is the separate BaseNode list that the
 * tree adapter walks. These classes never copy son into childNode, so childNode stays null until
 * addSubItem or setChildNode fills it. Each node has its own choose flag, and no setter here
 * changes the flag of any other node.
 */
package com.example.administrator.yiqilianyogaapplication.bean;

import com.chad.library.adapter.base.entity.node.BaseExpandNode;
import com.chad.library.adapter.base.entity.node.BaseNode;

import java.util.ArrayList;
import java.util.List;

public class RolePermissionsSettingBean {

    private List<TdataBean> tdata;

    public List<TdataBean> getTdata() {
        return tdata;
    }

    public void setTdata(List<TdataBean> tdata) {
        this.tdata = tdata;
    }

    /**
     * Expandable top node; its expanded state comes from BaseExpandNode, and getChildNode returns
     * null until childNode is set or first filled by addSubItem.
     */
    public static class TdataBean extends BaseExpandNode {

        private String id;
        private String name;
        private boolean choose;
        /**
         * A flag kept apart from choose; neither setter changes the other.
         */
        private boolean chcek;
        /**
         * Parsed children as SonBeanX objects; this list and childNode are separate, so a change
         * to one is not seen in the other.
         */
        private List<SonBeanX> son;
        private List<BaseNode> childNode;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public boolean isChoose() {
            return choose;
        }

        public void setChoose(boolean choose) {
            this.choose = choose;
        }

        public boolean isChcek() {
            return chcek;
        }

        public void setChcek(boolean chcek) {
            this.chcek = chcek;
        }

        public List<SonBeanX> getSon() {
            return son;
        }

        public void setSon(List<SonBeanX> son) {
            this.son = son;
        }

        public List<BaseNode> getChildNode() {
            return childNode;
        }

        public void setChildNode(List<BaseNode> childNode) {
            this.childNode = childNode;
        }

        /**
         * Creates childNode on the first call and appends to it after that; adding the same node
         * twice stores it twice, and a null argument is stored as a null entry.
         */
        public void addSubItem(BaseNode subItem) {
            if (childNode == null) {
                childNode = new ArrayList<>();
            }
            childNode.add(subItem);
        }

        /**
         * Second-level expandable node; firstGroupId is stored as given and is never checked
         * against the id of the TdataBean that holds it.
         */
        public static class SonBeanX extends BaseExpandNode {

            private String firstGroupId;
            private String id;
            private String name;
            private boolean choose;
            private List<SonBean> son;
            private List<BaseNode> childNode;

            public String getFirstGroupId() {
                return firstGroupId;
            }

            public void setFirstGroupId(String firstGroupId) {
                this.firstGroupId = firstGroupId;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public boolean isChoose() {
                return choose;
            }

            public void setChoose(boolean choose) {
                this.choose = choose;
            }

            public List<SonBean> getSon() {
                return son;
            }

            public void setSon(List<SonBean> son) {
                this.son = son;
            }

            public List<BaseNode> getChildNode() {
                return childNode;
            }

            public void setChildNode(List<BaseNode> childNode) {
                this.childNode = childNode;
            }

            /**
             * Same lazy creation as the top-level addSubItem: childNode is made on the first call
             * and reused on later calls.
             */
            public void addSubItem(BaseNode subItem) {
                if (childNode == null) {
                    childNode = new ArrayList<>();
                }
                childNode.add(subItem);
            }

            /**
             * Leaf node: it extends BaseNode rather than BaseExpandNode, so it has no expanded
             * state, and it keeps both group ids as plain strings.
             */
            public static class SonBean extends BaseNode {

                private String firstGroupId;
                private String id;
                private String name;
                private String secondGroupId;
                private boolean choose;

                public String getFirstGroupId() {
                    return firstGroupId;
                }

                public void setFirstGroupId(String firstGroupId) {
                    this.firstGroupId = firstGroupId;
                }

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public String getSecondGroupId() {
                    return secondGroupId;
                }

                public void setSecondGroupId(String secondGroupId) {
                    this.secondGroupId = secondGroupId;
                }

                public boolean isChoose() {
                    return choose;
                }

                public void setChoose(boolean choose) {
                    this.choose = choose;
                }

                /**
                 * Always null, which marks this node as having no children in the tree.
                 */
                @Override
                public List<BaseNode> getChildNode() {
                    return null;
                }
            }
        }
    }
}
