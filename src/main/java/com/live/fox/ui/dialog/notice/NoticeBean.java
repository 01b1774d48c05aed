/*
 * Serializable data holder pairing a list of notice entries with a firstRecharge integer; the
 * nested DTO carries the fields of each notice. Both classes are plain getter/setter pairs with no
 * validation or logic, so every field keeps its Java default (null, 0 or false) until its setter
 * is called.
 */
package com.live.fox.ui.dialog.notice;

import java.io.Serializable;
import java.util.List;

public class NoticeBean implements Serializable {

    /**
     * Null until setConfigAppNoticeList is called; the getter hands back this same list reference,
     * so changes a caller makes to it also change the bean.
     */
    private List<ConfigAppNoticeListDTO> configAppNoticeList;
    private int firstRecharge;

    public List<ConfigAppNoticeListDTO> getConfigAppNoticeList() {
        return configAppNoticeList;
    }

    public int getFirstRecharge() {
        return firstRecharge;
    }

    public void setConfigAppNoticeList(List<ConfigAppNoticeListDTO> configAppNoticeList) {
        this.configAppNoticeList = configAppNoticeList;
    }

    public void setFirstRecharge(int firstRecharge) {
        this.firstRecharge = firstRecharge;
    }

    /**
     * One notice entry; it is Serializable as well, because a Serializable NoticeBean can only be
     * serialized when the entries in its list can be too.
     */
    public static class ConfigAppNoticeListDTO implements Serializable {
        private String content;
        private String createBy;
        private long createTime;
        private int id;
        /**
         * Its accessors are isCheck and setCheck, so JavaBeans-style naming treats this as a
         * property called check, while the field itself is named isCheck.
         */
        private boolean isCheck;
        private int sort;
        private int status;
        private String title;
        private String updateBy;
        private long updateTime;

        public String getContent() {
            return content;
        }

        /**
         * Unlike the other fields, this flag is read with an is-prefixed getter because it is a
         * boolean.
         */
        public  boolean isCheck() {
            return isCheck;
        }

        public void  setCheck(boolean check) {
            isCheck = check;
        }

        public String getCreateBy() {
            return createBy;
        }

        public long getCreateTime() {
            return createTime;
        }

        public int getId() {
            return id;
        }

        public int getSort() {
            return sort;
        }

        public int getStatus() {
            return status;
        }

        public String getTitle() {
            return title;
        }

        public String getUpdateBy() {
            return updateBy;
        }

        public long getUpdateTime() {
            return updateTime;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setCreateBy(String createBy) {
            this.createBy = createBy;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setSort(int sort) {
            this.sort = sort;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setUpdateBy(String updateBy) {
            this.updateBy = updateBy;
        }

        public void setUpdateTime(long updateTime) {
            this.updateTime = updateTime;
        }
    }
}
