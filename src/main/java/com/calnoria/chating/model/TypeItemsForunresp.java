/*
 * Models another paged item response with the same outer shape as TypeItems: an int state, a
 * message and a DataEntity. Here the data holds total_page, current_page, page_size and a single
 * items list, whose ItemsEntity entries carry listing fields directly and have no representer.
 * Field types differ from TypeItems in places: item_homepage, item_place, provide_prove,
 * produce_date and the color and size values are Strings, while city is an Object. All classes are
 * plain beans, so nothing validates or converts what is set.
 */
package com.calnoria.chating.model;

import java.util.List;

public class TypeItemsForunresp {

    /**
     * Null until setData runs; the item list is reached only through it.
     */
    private DataEntity data;
    private String message;
    /**
     * Declared after message, unlike in TypeItems, but accessed the same way; field order has no
     * effect on behavior.
     */
    private int state;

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
     * Paging data with snake_case counters and a single items list, unlike the camelCase pair of
     * lists in TypeItems.DataEntity.
     */
    public static class DataEntity {

        /**
         * total_page, current_page and page_size start at 0 and are stored unchecked. For example,
         * page_size 20 with current_page 3 says nothing about how many entries items actually
         * holds.
         */
        private int total_page;
        private int current_page;
        private int page_size;
        /**
         * The only list here; it is null until setItems runs.
         */
        private List<ItemsEntity> items;

        public int getTotal_page() {
            return total_page;
        }

        public void setTotal_page(int total_page) {
            this.total_page = total_page;
        }

        public int getCurrent_page() {
            return current_page;
        }

        public void setCurrent_page(int current_page) {
            this.current_page = current_page;
        }

        public int getPage_size() {
            return page_size;
        }

        public void setPage_size(int page_size) {
            this.page_size = page_size;
        }

        /**
         * Returns the stored list itself, so edits through it change this DataEntity.
         */
        public List<ItemsEntity> getItems() {
            return items;
        }

        public void setItems(List<ItemsEntity> items) {
            this.items = items;
        }

        /**
         * A flat item listing with no representer or represent_conf data. It is otherwise close to
         * TypeItems.ItemEntity but with different field types in several places.
         */
        public static class ItemsEntity {

            private String item_id;
            private String item_name;
            /**
             * item_homepage, item_place, provide_prove and produce_date are Strings here, while
             * TypeItems.ItemEntity holds them as Object, so values can't be moved between the two
             * models without conversion.
             */
            private String item_homepage;
            private String item_place;
            private String can_return;
            private String item_status;
            private int sold_num;
            private String provide_prove;
            private String produce_date;
            private String sell_type;
            private String is_represent_on;
            private int represent_num;
            private String cover_url;
            private String owner_name;
            private String owner_id;
            /**
             * city is an Object here but a String in TypeItems.ItemEntity, so callers check its
             * runtime type before casting.
             */
            private Object city;
            private String professional;
            private String age;
            private String item_channel;
            private int return_days;
            /**
             * The price is a float, so values beyond about 7 significant digits lose precision.
             * For example, 9999999.5 is stored as 10000000.
             */
            private float price;
            private List<String> images;
            private List<ColorSizeConfEntity> color_size_conf;
            /**
             * imageOfW and imageOfH start at 0; check for a zero width before computing a ratio
             * from them.
             */
            private int imageOfW;
            private int imageOfH;
            private String item_count_unit;
            private String first_type;

            public String getFirst_type() {
                return first_type;
            }

            public void setFirst_type(String first_type) {
                this.first_type = first_type;
            }

            public String getItem_count_unit() {
                return item_count_unit;
            }

            public void setItem_count_unit(String item_count_unit) {
                this.item_count_unit = item_count_unit;
            }

            /**
             * Returns Object, so reading a city name needs a type check or toString, and calling
             * toString throws when city is null.
             */
            public Object getCity() {
                return city;
            }

            public void setCity(Object city) {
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

            public String getItem_place() {
                return item_place;
            }

            public void setItem_place(String item_place) {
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

            public String getItem_homepage() {
                return item_homepage;
            }

            public void setItem_homepage(String item_homepage) {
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

            public String getProvide_prove() {
                return provide_prove;
            }

            public void setProvide_prove(String provide_prove) {
                this.provide_prove = provide_prove;
            }

            public String getProduce_date() {
                return produce_date;
            }

            public void setProduce_date(String produce_date) {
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
             * One color and size row with String values, unlike the Object-typed row in TypeItems;
             * number starts at 0 when unset.
             */
            public static class ColorSizeConfEntity {

                private String color;
                private String size;
                private int number;
                /**
                 * A plain String; nothing here checks that it is unique across rows.
                 */
                private String config_id;

                public int getNumber() {
                    return number;
                }

                public void setNumber(int number) {
                    this.number = number;
                }

                public String getColor() {
                    return color;
                }

                public void setColor(String color) {
                    this.color = color;
                }

                public String getSize() {
                    return size;
                }

                public void setSize(String size) {
                    this.size = size;
                }

                public String getConfig_id() {
                    return config_id;
                }

                public void setConfig_id(String config_id) {
                    this.config_id = config_id;
                }
            }
        }
    }
}
