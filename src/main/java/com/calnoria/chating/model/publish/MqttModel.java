/*
 * Holds the fields of one message about a user and converts them in both directions. setUserInfo
 * copies a punchPerson's profile in, getMapModel writes the type and the non-empty snake-case
 * fields out as a JSON string with fastjson, and getPunchPerson builds a punchPerson back. The
 * fields come in two naming sets, snake-case and camelCase, and each method reads or writes only
 * the set named in it.
 */
package com.calnoria.chating.model.publish;

import android.util.ArrayMap;

import com.alibaba.fastjson.JSON;
import com.calnoria.chating.model.punch.punchPerson;

import java.util.Map;

import org.apache.commons.lang.StringUtils;

public class MqttModel {

        /**
         * Strings are used for numbers such as coordinates and age too; each is passed on as text.
         */
        public String group_id, user_id, professional, sex,user_name, icon_url, latitude, longitude, entityId, userId, userName, age, chatType, is_online;
        public int type;

        /**
         * The profile's nick_name lands in user_name; type, group_id, chatType and is_online are
         * left untouched.
         */
        public void setUserInfo(punchPerson info) {
            this.user_id = info.user_id;
            this.user_name = info.nick_name;
            this.icon_url = info.icon_url;
            this.latitude = info.latitude;
            this.longitude = info.longitude;
            this.sex = info.sex;
            this.professional = info.professional;
            this.age = info.age;
        }

        public String getMapModel() {
            // type is always written, even when 0; each string field is written only when
            // non-empty.
            Map<String, Object> ALong = new ArrayMap<>();
            ALong.put("type", type);
            if (!StringUtils.isEmpty(is_online))
                ALong.put("is_online", is_online);
            if (!StringUtils.isEmpty(chatType))
                ALong.put("chatType", chatType);
            if (!StringUtils.isEmpty(group_id))
                ALong.put("group_id", group_id);
            if (!StringUtils.isEmpty(user_id))
                ALong.put("user_id", user_id);
            if (!StringUtils.isEmpty(icon_url))
                ALong.put("icon_url", icon_url);
            if (!StringUtils.isEmpty(latitude))
                ALong.put("latitude", latitude);
            if (!StringUtils.isEmpty(longitude))
                ALong.put("longitude", longitude);
            if (!StringUtils.isEmpty(user_name))
                ALong.put("user_name", user_name);
            if (!StringUtils.isEmpty(professional))
                ALong.put("professional", professional);
            if (!StringUtils.isEmpty(sex))
                ALong.put("sex", sex);
            // entityId, userId, userName and age are never written. With type 2, user_id "u1" and
            // every other field null, the JSON holds only the keys type and user_id.
            return JSON.toJSONString(ALong);
        }

        /**
         * Reads userId and userName, not the user_id and user_name that setUserInfo fills, so
         * those two must be set on their own for the id and nickname to reach the result.
         */
        public punchPerson getPunchPerson() {
            punchPerson temp = new punchPerson();
            temp.user_id = userId;
            temp.icon_url = icon_url;
            temp.nick_name = userName;
            temp.sex = sex;
            temp.professional = professional;
            return temp;
        }
}
