/*
 * Holds one private message: its own id, the sender's and the other party's uids, a nickname,
 * avatar, sex and level for display, a message type, the text and a timestamp. Implementing
 * MultiItemEntity lets a multi-type list adapter from BaseRecyclerViewAdapterHelper choose each
 * row's view from getItemType, which returns the layout value.
 */
package com.live.fox.data.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class Letter implements MultiItemEntity {
    private long letterId;
    private long sendUid;
    private long otherUid;
    private String nickname;
    private String avatar;
    private int sex;
    private int userLevel;
    /**
     * A message-type code kept apart from layout, so the content kind and the row view are set
     * independently.
     */
    private int type;
    private String content;
    private long timestamp;
    /**
     * Written only by setLayout and read only through getItemType; a letter whose layout is never
     * set reports row type 0, so whoever builds letters must set it before they reach the adapter.
     */
    private int layout;

    public long getLetterId() {
        return letterId;
    }

    public void setLetterId(long letterId) {
        this.letterId = letterId;
    }

    public long getSendUid() {
        return sendUid;
    }

    public void setSendUid(long sendUid) {
        this.sendUid = sendUid;
    }

    public long getOtherUid() {
        return otherUid;
    }

    public void setOtherUid(long otherUid) {
        this.otherUid = otherUid;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public int getUserLevel() {
        return userLevel;
    }

    public void setUserLevel(int userLevel) {
        this.userLevel = userLevel;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setLayout(int layout) {
        this.layout = layout;
    }

    /**
     * The layout set on the letter (1 for an outgoing one) is its row type.
     */
    @Override
    public int getItemType() {
        return layout;
    }
}
