/*
 * Holds one complaint record parsed from the "records" array: its text, creation time, author,
 * attached media and the users complained about.
 */
package com.calnoria.chating.view.order.report;

import com.calnoria.chating.dataNew.UserVo;
import com.calnoria.chating.model.menu.MediaData;

import java.io.Serializable;
import java.util.List;

public class CompaintRecordData {

    public String content;


    public String createDate;

    public UserVo userVo;

    public List<MediaData> smsStReportMediaVoList;//媒体文件

    public List<StReportTarget> smsStReportTargetVoList;//投诉对象


    public class StReportTarget implements Serializable {
        public String type;
        public UserVo userVo;
    }
}
