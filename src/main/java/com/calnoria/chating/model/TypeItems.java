/*
 * Models a paged response of items. TypeItems carries an int state, a message and a DataEntity,
 * which holds page counters and lists of ItemInfosEntity. Each ItemInfosEntity joins an
 * ItemEntity, with its images, color and size rows and representing terms, to a RepresenterEntity
 * describing a person, plus a represent_id. Every class is a mutable bean whose setters store
 * references as given and whose getters return them unchanged. Nulls therefore pass straight
 * through, and a reader walks from data to a list to item or representer, checking each step.
 */
package com.calnoria.chating.model;

import java.util.List;

public class TypeItems {

    /**
     * Null until setData runs; every item is reached through it, so a reader checks it before
     * going further.
     */
    private DataEntity data;
    /**
     * An int status that starts at 0 when never set; no method in this class interprets its value.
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
     * A static nested class, so it can be created without an enclosing TypeItems; the paging
     * counters and both item lists live here.
     */
    public static class DataEntity {
        /**
         * totalPage and currentPage both start at 0 and are stored unchecked, so currentPage can
         * exceed totalPage if it is set that way.
         */
        private int totalPage;
        private int currentPage;
        /**
         * Shares its element type with items below but is a separate field. Setting one leaves the
         * other null, so a reader uses whichever list was filled.
         */
        private List<ItemInfosEntity> itemInfos;

        private  List<ItemInfosEntity> items;

        /**
         * Returns the stored list itself, so adding to it or removing from it changes this
         * DataEntity too.
         */
        public List<ItemInfosEntity> getItems() {
            return items;
        }

        public void setItems(List<ItemInfosEntity> items) {
            this.items = items;
        }

        public int getTotalPage() {
            return totalPage;
        }

        public void setTotalPage(int totalPage) {
            this.totalPage = totalPage;
        }

        public int getCurrentPage() {
            return currentPage;
        }

        public void setCurrentPage(int currentPage) {
            this.currentPage = currentPage;
        }

        /**
         * Returns null when only setItems was called. For example, after setItems(list) alone this
         * still gives null.
         */
        public List<ItemInfosEntity> getItemInfos() {
            return itemInfos;
        }

        public void setItemInfos(List<ItemInfosEntity> itemInfos) {
            this.itemInfos = itemInfos;
        }

        /**
         * Joins one listed item with its representing person and a represent_id. ItemEntity has
         * its own represent_id, and the two are set separately.
         */
        public static class ItemInfosEntity {

            private ItemEntity item;
            private RepresenterEntity representer;
            private String represent_id;

            public String getRepresent_id() {
                return represent_id;
            }

            public void setRepresent_id(String represent_id) {
                this.represent_id = represent_id;
            }

            /**
             * May return null, so a chain such as getItem().getPrice() needs a null check first.
             */
            public ItemEntity getItem() {
                return item;
            }

            public void setItem(ItemEntity item) {
                this.item = item;
            }

            /**
             * Null until setRepresenter runs; it is independent of item and can be set without it.
             */
            public RepresenterEntity getRepresenter() {
                return representer;
            }

            public void setRepresenter(RepresenterEntity representer) {
                this.representer = representer;
            }

            /**
             * Holds one full listing: identity, owner, status and sale counters, price, images and
             * their dimensions, per-color-and-size rows, and representing terms in represent_conf.
             */
            public static class ItemEntity {

                private String item_id;
                private String item_name;
                /**
                 * Typed Object, as are item_place, provide_prove and produce_date. Whatever value
                 * the parser supplies is kept, so callers check the runtime type before casting.
                 */
                private Object item_homepage;
                private Object item_place;
                /**
                 * Ints such as return_days, sold_num and represent_num default to 0, so a 0 can
                 * mean either a real zero or a value that was never set.
                 */
                private int return_days;
                private String item_status;
                private int sold_num;
                private String avatar_url;
                private Object provide_prove;
                private Object produce_date;
                private String sell_type;
                /**
                 * A flag kept as a String, like can_return, so tests compare its text rather than
                 * a boolean.
                 */
                private String is_represent_on;
                private int represent_num;
                private String cover_url;
                private String owner_name;
                private String can_return;
                private String item_count_unit;
                private String first_type;
                private String item_channel;
                private String professional;
                private String age;
                private String city;
                /**
                 * A float keeps about 7 significant digits. For example, 123456.78 is stored as
                 * 123456.78125, so arithmetic on prices can drift.
                 */
                private float price;
                private List<String> images;
                /**
                 * imageOfW and imageOfH default to 0, so any ratio built from them must handle a
                 * zero width before dividing.
                 */
                private int imageOfW;
                private int imageOfH;
                /**
                 * Null until setRepresent_conf runs, so check it before reading its price or
                 * max_rep_num.
                 */
                private RepresentConfEntity represent_conf;
                private String owner_id;
                private List<ColorSizeConfEntity> color_size_conf;

                /**
                 * Reads the represent_id declared a few lines below. Field order within a class
                 * doesn't affect access, so these accessors work wherever that declaration sits.
                 */
                public String getRepresent_id() {
                    return represent_id;
                }

                public void setRepresent_id(String represent_id) {
                    this.represent_id = represent_id;
                }

                private String represent_id;

                public String getFirst_type() {
                    return first_type;
                }

                public void setFirst_type(String first_type) {
                    this.first_type = first_type;
                }

                public String getCity() {
                    return city;
                }

                public void setCity(String city) {
                    this.city = city;
                }

                public String getOwner_id() {
                    return owner_id;
                }

                public void setOwner_id(String owner_id) {
                    this.owner_id = owner_id;
                }

                public int getImageOfW() {
                    return imageOfW;
                }

                public void setImageOfW(int imageOfW) {
                    this.imageOfW = imageOfW;
                }

                public RepresentConfEntity getRepresent_conf() {
                    return represent_conf;
                }

                public void setRepresent_conf(RepresentConfEntity represent_conf) {
                    this.represent_conf = represent_conf;
                }

                public String getProfessional() {
                    return professional;
                }

                public void setProfessional(String professional) {
                    this.professional = professional;
                }

                public float getPrice() {
                    return price;
                }

                public void setPrice(float price) {
                    this.price = price;
                }

                public String getIs_represent_on() {
                    return is_represent_on;
                }

                public void setIs_represent_on(String is_represent_on) {
                    this.is_represent_on = is_represent_on;
                }

                public int getRepresent_num() {
                    return represent_num;
                }

                public void setRepresent_num(int represent_num) {
                    this.represent_num = represent_num;
                }

                public String getItem_count_unit() {
                    return item_count_unit;
                }

                public void setItem_count_unit(String item_count_unit) {
                    this.item_count_unit = item_count_unit;
                }

                public String getItem_channel() {
                    return item_channel;
                }

                public void setItem_channel(String item_channel) {
                    this.item_channel = item_channel;
                }

                public String getCover_url() {
                    return cover_url;
                }

                public void setCover_url(String cover_url) {
                    this.cover_url = cover_url;
                }

                public String getOwner_name() {
                    return owner_name;
                }

                public void setOwner_name(String owner_name) {
                    this.owner_name = owner_name;
                }

                /**
                 * Returns whatever object was stored, such as a String or a Number; cast it only
                 * after an instanceof check.
                 */
                public Object getItem_place() {
                    return item_place;
                }

                public void setItem_place(Object item_place) {
                    this.item_place = item_place;
                }

                public int getReturn_days() {
                    return return_days;
                }

                public void setReturn_days(int return_days) {
                    this.return_days = return_days;
                }

                public String getItem_id() {
                    return item_id;
                }

                public void setItem_id(String item_id) {
                    this.item_id = item_id;
                }

                public Object getItem_homepage() {
                    return item_homepage;
                }

                public void setItem_homepage(Object item_homepage) {
                    this.item_homepage = item_homepage;
                }

                public String getItem_name() {
                    return item_name;
                }

                public void setItem_name(String item_name) {
                    this.item_name = item_name;
                }

                public String getCan_return() {
                    return can_return;
                }

                public void setCan_return(String can_return) {
                    this.can_return = can_return;
                }

                public String getItem_status() {
                    return item_status;
                }

                public void setItem_status(String item_status) {
                    this.item_status = item_status;
                }

                public int getSold_num() {
                    return sold_num;
                }

                public void setSold_num(int sold_num) {
                    this.sold_num = sold_num;
                }

                public String getAvatar_url() {
                    return avatar_url;
                }

                public void setAvatar_url(String avatar_url) {
                    this.avatar_url = avatar_url;
                }

                public Object getProvide_prove() {
                    return provide_prove;
                }

                public void setProvide_prove(Object provide_prove) {
                    this.provide_prove = provide_prove;
                }

                public Object getProduce_date() {
                    return produce_date;
                }

                public void setProduce_date(Object produce_date) {
                    this.produce_date = produce_date;
                }

                public String getSell_type() {
                    return sell_type;
                }

                public void setSell_type(String sell_type) {
                    this.sell_type = sell_type;
                }

                public int getImageOfH() {
                    return imageOfH;
                }

                public void setImageOfH(int imageOfH) {
                    this.imageOfH = imageOfH;
                }

                public String getAge() {
                    return age;
                }

                public void setAge(String age) {
                    this.age = age;
                }

                /**
                 * Returns the stored list, which may be null; its length is not tied to imageOfW
                 * or imageOfH.
                 */
                public List<String> getImages() {
                    return images;
                }

                public void setImages(List<String> images) {
                    this.images = images;
                }

                public List<ColorSizeConfEntity> getColor_size_conf() {
                    return color_size_conf;
                }

                public void setColor_size_conf(List<ColorSizeConfEntity> color_size_conf) {
                    this.color_size_conf = color_size_conf;
                }


                /**
                 * One row of the item's color and size breakdown, with a number and a config_id.
                 * color and size are Object here, while TypeItemsForunresp types them as String.
                 */
                public static class ColorSizeConfEntity {

                    /**
                     * Defaults to 0 like the other ints; nothing here keeps it non-negative.
                     */
                    private int number;
                    private Object color;
                    private Object size;
                    private String config_id;

                    public int getNumber() {
                        return number;
                    }

                    public void setNumber(int number) {
                        this.number = number;
                    }

                    public Object getColor() {
                        return color;
                    }

                    public void setColor(Object color) {
                        this.color = color;
                    }

                    public Object getSize() {
                        return size;
                    }

                    public void setSize(Object size) {
                        this.size = size;
                    }

                    public String getConfig_id() {
                        return config_id;
                    }

                    public void setConfig_id(String config_id) {
                        this.config_id = config_id;
                    }
                }

                /**
                 * Representing terms for the item: a float price, a max_rep_num, a type string and
                 * its own sold_num.
                 */
                public static class RepresentConfEntity {

                    private float price;
                    private int max_rep_num;
                    private String type;
                    /**
                     * Counted separately from ItemEntity.sold_num; setting one never changes the
                     * other.
                     */
                    private int sold_num;

                    public float getPrice() {
                        return price;
                    }

                    public void setPrice(float price) {
                        this.price = price;
                    }

                    public int getMax_rep_num() {
                        return max_rep_num;
                    }

                    public void setMax_rep_num(int max_rep_num) {
                        this.max_rep_num = max_rep_num;
                    }

                    public String getType() {
                        return type;
                    }

                    public void setType(String type) {
                        this.type = type;
                    }

                    public int getSold_num() {
                        return sold_num;
                    }

                    public void setSold_num(int sold_num) {
                        this.sold_num = sold_num;
                    }
                }
            }

            /**
             * Describes the representing person through profile fields, a cover, a user_type and a
             * file_id, all Strings except can_pub_video.
             */
            public static class RepresenterEntity {

                private String avatar_url;
                private String user_id;
                private String professional;
                /**
                 * The only boolean here, false until set; its getter uses the is-prefix form
                 * isCan_pub_video rather than get.
                 */
                private boolean can_pub_video;
                private String city;
                private String user_name;
                private String sex;
                private String age;
                private String cover_url;
                private String user_type;
                private String file_id;

                public boolean isCan_pub_video() {
                    return can_pub_video;
                }

                public void setCan_pub_video(boolean can_pub_video) {
                    this.can_pub_video = can_pub_video;
                }

                public String getCover_url() {
                    return cover_url;
                }

                public void setCover_url(String cover_url) {
                    this.cover_url = cover_url;
                }

                public String getUser_type() {
                    return user_type;
                }

                public void setUser_type(String user_type) {
                    this.user_type = user_type;
                }

                public String getAvatar_url() {
                    return avatar_url;
                }

                public void setAvatar_url(String avatar_url) {
                    this.avatar_url = avatar_url;
                }

                public String getUser_id() {
                    return user_id;
                }

                public void setUser_id(String user_id) {
                    this.user_id = user_id;
                }

                public String getCity() {
                    return city;
                }

                public void setCity(String city) {
                    this.city = city;
                }

                public String getUser_name() {
                    return user_name;
                }

                public void setUser_name(String user_name) {
                    this.user_name = user_name;
                }

                /**
                 * Returns the stored file_id string unchanged, or null; nothing here links it to a
                 * file object.
                 */
                public String getFile_id() {
                    return file_id;
                }

                public void setFile_id(String file_id) {
                    this.file_id = file_id;
                }

                public String getSex() {
                    return sex;
                }

                public void setSex(String sex) {
                    this.sex = sex;
                }

                public String getAge() {
                    return age;
                }

                public void setAge(String age) {
                    this.age = age;
                }

                public String getProfessional() {
                    return professional;
                }

                public void setProfessional(String professional) {
                    this.professional = professional;
                }
            }
        }
    }
}
