/*
 * Holds one game menu entry whose fields are read through getters; only check can change after the
 * entry is filled.
 */
package live.kotlin.code.entity;

/**
 * Kotlin callers use both getX() calls and properties, so this stays a Java bean.
 */
public class GameMenu {
    private String id;
    private String name;
    private String icon;
    private String logo;
    private String remark;
    private String thirdConfig;
    /**
     * check is public and also reached through isCheck and setCheck, so direct writes and setter
     * writes change the same flag.
     */
    public boolean check;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getIcon() {
        return icon;
    }

    public String getLogo() {
        return logo;
    }

    public String getRemark() {
        return remark;
    }

    public String getThirdConfig() {
        return thirdConfig;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
