/* Stand-in for the SuspensionIndexBar library (com.mcxtzhang.indexlib), which no registry serves: only the members this app calls. */
package com.mcxtzhang.indexlib.IndexBar.bean;

/**
 * A list item indexed by the pinyin of its target text (a name, for example). The IndexBar fills
 * in the pinyin and the index letter.
 */
public abstract class BaseIndexPinyinBean extends BaseIndexBean {

    private String baseIndexPinyin;

    public String getBaseIndexPinyin() {
        return baseIndexPinyin;
    }

    public BaseIndexPinyinBean setBaseIndexPinyin(String baseIndexPinyin) {
        this.baseIndexPinyin = baseIndexPinyin;
        return this;
    }

    /**
     * Whether the target still has to be turned into pinyin.
     */
    public boolean isNeedToPinyin() {
        return true;
    }

    /**
     * The text the item is indexed by.
     */
    public abstract String getTarget();
}
