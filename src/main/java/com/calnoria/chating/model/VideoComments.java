/*
 * Holds a response about a video's comments: an int state, a message and a DataEntity carrying
 * paging counts, the video's EntityEntity and two CommentEntity lists. Every class here is plain
 * storage with getters and setters and no checks, so anything never set stays at Java defaults:
 * null for objects and lists, 0 for ints, false for the boolean. Getters hand back the stored
 * references, so a caller that changes a returned list changes this object too.
 */
package com.calnoria.chating.model;

import java.util.List;

public class VideoComments {

    /**
     * Null until setData is called; callers must check before reading nested values.
     */
    private DataEntity data;
    /**
     * Stays 0 when never set, so an unset state cannot be told apart from a real 0.
     */
    private int state;
    private String message;

    public DataEntity getData() {
        return data;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Groups the paging values with the video record and its comment lists; nothing here ties
     * total_page or page_size to the sizes of the lists.
     */
    public static class DataEntity {

        private int total_page;
        private EntityEntity entity;
        private int page_size;
        /**
         * lefts and rigths are kept as two independent lists and are never merged, sorted or
         * checked against each other.
         */
        private List<CommentEntity> lefts;
        private List<CommentEntity> rigths;

        public int getTotal_page() {
            return total_page;
        }

        public void setTotal_page(int total_page) {
            this.total_page = total_page;
        }

        public EntityEntity getEntity() {
            return entity;
        }

        public void setEntity(EntityEntity entity) {
            this.entity = entity;
        }

        public int getPage_size() {
            return page_size;
        }

        public void setPage_size(int page_size) {
            this.page_size = page_size;
        }

        public List<CommentEntity> getLefts() {
            return lefts;
        }

        public void setLefts(List<CommentEntity> lefts) {
            this.lefts = lefts;
        }

        public List<CommentEntity> getRigths() {
            return rigths;
        }

        public void setRigths(List<CommentEntity> rigths) {
            this.rigths = rigths;
        }

        /**
         * Describes the video itself; every value is text except canComment, so flags such as
         * is_collected and privacy must be compared as strings.
         */
        public static class EntityEntity {
            private String file_url;
            private String cover_url;
            private String show_id;
            private String owner_id;
            private String file_id;
            private String privacy;
            private String is_collected;
            private String tag;
            /**
             * False when never set, which reads the same as comments being turned off.
             */
            private boolean canComment;
            private String title;

            public String getFile_url() {
                return file_url;
            }

            public void setFile_url(String file_url) {
                this.file_url = file_url;
            }

            public String getCover_url() {
                return cover_url;
            }

            public void setCover_url(String cover_url) {
                this.cover_url = cover_url;
            }

            public String getShow_id() {
                return show_id;
            }

            public void setShow_id(String show_id) {
                this.show_id = show_id;
            }

            public String getOwner_id() {
                return owner_id;
            }

            public void setOwner_id(String owner_id) {
                this.owner_id = owner_id;
            }

            public String getFile_id() {
                return file_id;
            }

            public void setFile_id(String file_id) {
                this.file_id = file_id;
            }

            public String getPrivacy() {
                return privacy;
            }

            public void setPrivacy(String privacy) {
                this.privacy = privacy;
            }

            public String getIs_collected() {
                return is_collected;
            }

            public void setIs_collected(String is_collected) {
                this.is_collected = is_collected;
            }

            public String getTag() {
                return tag;
            }

            public void setTag(String tag) {
                this.tag = tag;
            }

            public boolean isCanComment() {
                return canComment;
            }

            public void setCanComment(boolean canComment) {
                this.canComment = canComment;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }
        }

    }
}
