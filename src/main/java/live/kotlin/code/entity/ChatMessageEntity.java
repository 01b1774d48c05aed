/*
 * Holds one room chat message read through getters. Only uid, nickname, the VIP flag and the built
 * text have setters, so every other field keeps what it was filled with, and primitives left
 * unfilled read as 0 or false.
 */
package live.kotlin.code.entity;

import com.live.fox.data.entity.Gift;
import com.live.fox.data.entity.cp.CpBetBean;
import java.util.List;

/**
 * A room chat message as the IM channel delivers it; contextSpanned holds the text built for display. Kotlin callers use both getX() calls and properties, so this stays a Java bean.
 */
public class ChatMessageEntity {
    private int protocol;
    private int type;
    private int status;
    /**
     * uid and userId are separate fields, and neither getter falls back to the other, so a message
     * that fills only one reads 0 from the other.
     */
    private long uid;
    private long userId;
    /**
     * nickname and nickName are also separate: getNickname and getNickName each read their own
     * field, and setNickname writes only nickname.
     */
    private String nickname;
    private String nickName;
    private String name;
    private String code;
    private String content;
    private String msg;
    /**
     * price is kept as text, while winMoney and totalCoin are doubles.
     */
    private String price;
    private String winContent;
    private double winMoney;
    private double totalCoin;
    private int userLevel;
    private int chatHide;
    private int roomHide;
    private int count;
    private int times;
    /**
     * This field is read by both isVip() and getVip() and written by setVip(), so the two getters
     * always agree.
     */
    private boolean isVip;
    private boolean isBlack;
    private boolean leave;
    /**
     * gift, badgeList and payList stay null when the message carries none, and the getters return
     * the lists themselves, not copies.
     */
    private Gift gift;
    private List<Integer> badgeList;
    private List<CpBetBean> payList;
    /** The row's built text; not part of the message (the chat spans send the message as JSON). */
    private transient CharSequence contextSpanned;

    public int getProtocol() {
        return protocol;
    }

    public int getType() {
        return type;
    }

    public int getStatus() {
        return status;
    }

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public long getUserId() {
        return userId;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getNickName() {
        return nickName;
    }

    public String getName() {
        return name;
    }

    public String getCode() {
        return code;
    }

    public String getContent() {
        return content;
    }

    public String getMsg() {
        return msg;
    }

    public String getPrice() {
        return price;
    }

    public String getWinContent() {
        return winContent;
    }

    public double getWinMoney() {
        return winMoney;
    }

    public double getTotalCoin() {
        return totalCoin;
    }

    public int getUserLevel() {
        return userLevel;
    }

    public int getChatHide() {
        return chatHide;
    }

    public int getRoomHide() {
        return roomHide;
    }

    public int getCount() {
        return count;
    }

    public int getTimes() {
        return times;
    }

    public boolean isVip() {
        return isVip;
    }

    public void setVip(boolean isVip) {
        this.isVip = isVip;
    }

    /** As isVip (Kotlin callers read it as vip). */
    public boolean getVip() {
        return isVip;
    }

    /**
     * isBlack has only the is-form getter, unlike isVip.
     */
    public boolean isBlack() {
        return isBlack;
    }

    public boolean getLeave() {
        return leave;
    }

    public Gift getGift() {
        return gift;
    }

    public List<Integer> getBadgeList() {
        return badgeList;
    }

    public List<CpBetBean> getPayList() {
        return payList;
    }

    /**
     * This stays null until setContextSpanned stores the row's text.
     */
    public CharSequence getContextSpanned() {
        return contextSpanned;
    }

    public void setContextSpanned(CharSequence contextSpanned) {
        this.contextSpanned = contextSpanned;
    }
}
