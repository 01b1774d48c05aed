/*
 * One lottery play option: id, play name, method, lottery, lottery type and type, a double lines,
 * status, creation time, a num string, three custom name fields and a check flag. Every field has
 * a getter and a setter, so entries can be edited or built in code.
 */
package com.live.fox.data.entity.cp;

public class GetLotteryPowerBean {
    private int id;
    private String playName;
    private String method;
    private String lottery;
    private String lotteryType;
    private String type;
    /**
     * A double, so arithmetic on it can show binary rounding, as 0.1 + 0.2 gives
     * 0.30000000000000004; format before display.
     */
    private double lines;
    private int status;
    private long createTime;
    private String num;
    /**
     * Three custom strings kept apart, type, detail name and display name; setting one changes
     * none of the others.
     */
    private String customType;
    private String customDetailName;
    private String customDisplayName;
    /**
     * Selection flag, false until setCheck is called.
     */
    private boolean check;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getPlayName() {
        return playName;
    }

    public void setPlayName(String playName) {
        this.playName = playName;
    }

    public String getMethod() {
        return method;
    }

    public void setMethod(String method) {
        this.method = method;
    }

    public String getLottery() {
        return lottery;
    }

    public void setLottery(String lottery) {
        this.lottery = lottery;
    }

    public String getLotteryType() {
        return lotteryType;
    }

    public void setLotteryType(String lotteryType) {
        this.lotteryType = lotteryType;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public double getLines() {
        return lines;
    }

    public void setLines(double lines) {
        this.lines = lines;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getCustomType() {
        return customType;
    }

    public void setCustomType(String customType) {
        this.customType = customType;
    }

    public String getCustomDetailName() {
        return customDetailName;
    }

    public void setCustomDetailName(String customDetailName) {
        this.customDetailName = customDetailName;
    }

    public String getCustomDisplayName() {
        return customDisplayName;
    }

    public void setCustomDisplayName(String customDisplayName) {
        this.customDisplayName = customDisplayName;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
