/*
 * Bundles three Response values under separate fields so they travel as one object. All three
 * constructor parameters share a type, so swapping arguments compiles without error but files each
 * result under the wrong getter.
 */
package com.example.administrator.yiqilianyogaapplication.bean;

public class MemberDetailsMergeBean {
    //会员信息
    private Response memberInfo;
    //是否开卡
    private Response haveCard;
    //回访
    private Response returnVisit;

    /**
     * Argument order must be memberInfo, haveCard, returnVisit. Any of the three may be null.
     */
    public MemberDetailsMergeBean(Response memberInfo,Response haveCard,Response returnVisit){
        this.memberInfo=memberInfo;
        this.haveCard=haveCard;
        this.returnVisit=returnVisit;
    }


    public Response getMemberInfo() {
        return memberInfo;
    }

    public void setMemberInfo(Response memberInfo) {
        this.memberInfo = memberInfo;
    }

    public Response getHaveCard() {
        return haveCard;
    }

    public void setHaveCard(Response haveCard) {
        this.haveCard = haveCard;
    }

    public Response getReturnVisit() {
        return returnVisit;
    }

    public void setReturnVisit(Response returnVisit) {
        this.returnVisit = returnVisit;
    }
}
