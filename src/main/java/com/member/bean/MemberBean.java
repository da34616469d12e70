/*
 * Holds a member status read back from a response: whether the user is a member, whether the
 * membership is permanent, and the deadline as text.
 */
package com.member.bean;

/**
 * The member status the backend answers with.
 */
public class MemberBean {

    private boolean isMember;

    private boolean isPermanentMember;

    private String memberDeadline;

    public boolean isMember() {
        return isMember;
    }

    public boolean isPermanentMember() {
        return isPermanentMember;
    }

    public String getMemberDeadline() {
        return memberDeadline;
    }
}
