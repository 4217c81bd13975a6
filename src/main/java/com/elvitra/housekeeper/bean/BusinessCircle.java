/*
 * Data holders for the business circle feed: one page of posts along with the server's total
 * count. Posts are plain field holders that can be serialized to move between screens.
 */
package com.elvitra.housekeeper.bean;

import com.lzy.ninegrid.ImageInfo;

import java.io.Serializable;
import java.util.List;

/**
 * One page of the business circle feed, with the total the pager needs.
 */
public class BusinessCircle {
    /**
     * The server's count across all pages, not the size of dataList; the pager compares the two to
     * decide whether more pages remain.
     */
    private int total;
    /**
     * Only this page's posts; it may be null if the response had none.
     */
    private List<Data> dataList;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<Data> getDataList() {
        return dataList;
    }

    public void setDataList(List<Data> dataList) {
        this.dataList = dataList;
    }

    /**
     * One post; Serializable because it is handed to the detail screen as an Intent extra.
     */
    public static class Data implements Serializable {
        /**
         * Identifies the post for later requests such as comments or praise.
         */
        private String id;
        private String userPic;
        private String userName;
        private String content;
        /**
         * Primitive, so a missing value reads as 0.
         */
        private int praiseNum;
        /**
         * Boxed unlike praiseNum, so a missing count stays null; callers must check for null
         * before unboxing.
         */
        private Integer commentNum;
        /**
         * The images as the nine-grid view takes them, so they can be passed to it as they are.
         */
        private List<ImageInfo> images;
        /**
         * Whether the current user has already praised this post; a missing value reads as false.
         */
        private boolean hasStared;
        private boolean report;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getUserPic() {
            return userPic;
        }

        public void setUserPic(String userPic) {
            this.userPic = userPic;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public int getPraiseNum() {
            return praiseNum;
        }

        public void setPraiseNum(int praiseNum) {
            this.praiseNum = praiseNum;
        }

        public Integer getCommentNum() {
            return commentNum;
        }

        public void setCommentNum(Integer commentNum) {
            this.commentNum = commentNum;
        }

        public List<ImageInfo> getImages() {
            return images;
        }

        public void setImages(List<ImageInfo> images) {
            this.images = images;
        }

        public boolean isHasStared() {
            return hasStared;
        }

        public void setHasStared(boolean hasStared) {
            this.hasStared = hasStared;
        }

        public void setReport(boolean report) {
            this.report = report;
        }
    }
}
